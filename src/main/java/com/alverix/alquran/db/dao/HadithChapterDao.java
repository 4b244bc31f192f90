/*
 * Declares the data operations on HadithChapter records: single and batch insert, delete, update,
 * bulk deletes, and lookups by hadith name or chapter id returned as LiveData, plus a direct title
 * and root hadith name lookup.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.HadithChapter;

import java.util.List;

public interface HadithChapterDao {

    void insert(HadithChapter hadithChapter);

    void insertAll(HadithChapter... hadithChapter);

    void delete(HadithChapter hadithChapter);

    void update(HadithChapter hadithChapter);

    void deleteAllHadithChapter();

    void deleteAllHadithChapterByHadithName(String hadithName);

    LiveData<List<HadithChapter>> getAllHadithChapter();

    LiveData<List<HadithChapter>> getHadithChapterByHadithName(String hadithName);

    LiveData<HadithChapter> getHadithChapterById(int chapterId);

    HadithChapter getHadithChapterByTitleAndRootHadithName(String hadithChapterTitle, String rootHadithName);
}
