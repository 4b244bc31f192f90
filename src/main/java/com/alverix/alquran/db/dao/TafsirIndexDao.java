/*
 * Declares the writes, clears and queries callers use for TafsirIndex records, mostly returning
 * plain values and one returning an observable LiveData list.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.TafsirIndex;

import java.util.List;

public interface TafsirIndexDao {

    void insert(TafsirIndex tafsirIndex);

    void insertAll(TafsirIndex... tafsirIndex);

    void delete(TafsirIndex tafsirIndex);

    void update(TafsirIndex tafsirIndex);

    void update(TafsirIndex... tafsirIndex);

    void deleteAllTafsirIndex();

    void resetTafsirIndex();

    List<TafsirIndex> getAllTafsirIndex();

    LiveData<List<TafsirIndex>> getAllTafsirIndexList();

    List<TafsirIndex> getTafsirIndexListById(int id);

    List<TafsirIndex> getTafsirIndexListBySuraNoAndAyatId(int sura_no, int ayatId);

    /**
     * Single-record counterpart of getTafsirIndexListBySuraNoAndAyatId, taking the same sura
     * number and ayat id pair.
     */
    TafsirIndex getTafsirIndexBySuraNoAndAyatId(int sura_no, int ayatId);
}
