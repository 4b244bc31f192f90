/*
 * Exposes the sura and sura-download tables to UI code as an AndroidViewModel. The constructor
 * takes both DAOs from the database instance and asks once for the live list of all suras. Every
 * other method forwards straight to a DAO: the ones returning LiveData let observers receive later
 * updates, while the ones returning plain values answer on the calling thread.
 */
package com.alverix.alquran.db.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.common.model.SuraDownload;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.SuraDao;
import com.alverix.alquran.db.dao.SuraDownloadDao;
import com.alverix.alquran.db.repository.SuraListRepository;

import java.util.List;

public class SuraListViewModel extends AndroidViewModel {
    private SuraDao suraDao;
    private SuraDownloadDao suraDownloadDao;
    private LiveData<List<Sura>> suraList;
    private SuraListRepository suraListRepository;
    private AlQuranDatabase alQuranDatabase;

    public SuraListViewModel(@NonNull Application application){
        super(application);
        alQuranDatabase = AlQuranDatabase.getInstance(application);
        suraDao = alQuranDatabase.suraDao();
        suraDownloadDao = alQuranDatabase.suraDownloadDao();
        // getSuraList hands out this same LiveData on every call, so all observers share one
        // query.
        suraList = suraDao.getAllSuraWithLiveData();

        suraListRepository = new SuraListRepository(application);
    }

    public void insert(Sura sura){
        suraDao.insert(sura);
    }

    public void insertAll(Sura ...suras){
        suraDao.insertAll(suras);
    }

    public void update(Sura sura){
        suraDao.update(sura);
    }

    public void updateAll(Sura ...suras){
        suraDao.update(suras);
    }

    public void delete(Sura sura){
        suraDao.delete(sura);
    }

    public void deleteAllSura(){
        suraDao.deleteAllSura();
    }

    public void resetSuraTable(){
        suraDao.resetSuraTable();
    }

    public Integer getRowCount(){
        return suraDao.getRowCount();
    }

    public LiveData<Sura> getSuraBySuraNumber(int suraNumber) {return suraDao.getSuraBySuraNumber(suraNumber);}

    /**
     * Unlike getSuraBySuraNumber, this method and getSingleSuraBySuraNumber return the row
     * directly, so the calling thread waits for the query.
     */
    public Sura getSuraBySuraNumberWLD(int suraNumber) {return suraDao.getSuraBySuraNumberWLD(suraNumber);}

    public LiveData<List<Sura>> getSuraListBySearchText(String searchText) {return suraDao.getSuraListBySearchText(searchText);}

    /**
     * The ids are passed to the DAO as one list, and an empty list is forwarded unchanged.
     */
    public LiveData<List<Sura>> getSuraListById(List<Integer> ids) {return suraDao.getSuraListById(ids);}

    public Sura getSingleSuraBySuraNumber(int sura_no){
        return suraDao.getSingleSuraBySuraNumber(sura_no);
    }

    public List<SuraDownload> getSuraDownloadBySuraNoAndStatus(int suraNo, String download_status){
        return suraDownloadDao.getSuraDownloadBySuraNoAndStatus(suraNo, download_status);
    }
    public LiveData<List<Sura>> getSuraList() {
        return suraList;
    }
}
