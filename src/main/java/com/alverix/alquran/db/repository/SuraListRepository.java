/*
 * Gives callers one place to insert, delete or reset sura rows: the constructor takes the sura DAO
 * from the database instance that AlQuranDatabase.getInstance returns, and each public method
 * forwards its call to that DAO unchanged.
 */
package com.alverix.alquran.db.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.SuraDao;

import java.util.List;

public class SuraListRepository {
    private SuraDao suraDao;
    private LiveData<List<Sura>> allSura;

    private MutableLiveData<List<Sura>> suraList = new MutableLiveData<>();

    public SuraListRepository(Application application) {
        AlQuranDatabase alQuranDatabase = AlQuranDatabase.getInstance(application);

        suraDao = alQuranDatabase.suraDao();
        // The live query is obtained once here, before any other method of the repository runs.
        allSura = suraDao.getAllSuraWithLiveData();
    }

    public void insertAll(Sura ...suras){
        suraDao.insertAll(suras);
    }

    public void deleteAllSura() {
        suraDao.deleteAllSura();
    }

    public void resetSuraTable(){
        suraDao.resetSuraTable();
    }
}
