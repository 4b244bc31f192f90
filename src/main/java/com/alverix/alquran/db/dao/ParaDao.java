/*
 * Declares the Para data operations: listing, lookup by id either as LiveData or directly, single
 * and bulk insert, update, delete, removing all rows, lookup by para number and language, text
 * search, and a table reset.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.Para;

import java.util.List;

public interface ParaDao {

    List<Para> getAllPara();

    LiveData<Para> getParaById(int id);

    Para getParaByIdWLD(int id);

    void insert(Para para);

    void insertAll(Para... paras);

    void update(Para para);

    void delete(Para para);

    void deleteAllPara();

    LiveData<Para> getParaNumber(String paraNumber, String appLanguage);

    LiveData<List<Para>> getParasBySearchText(String searchText);

    void resetParaTable();
}
