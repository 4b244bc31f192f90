/*
 * Declares the data operations on HadithChapterSet records: single and batch insert, delete,
 * update, and bulk deletes of all sets or by hadith name. The lookups by hadith name, by id and by
 * id with hadith name all return LiveData lists, and one lookup by title and root hadith name
 * returns a single object directly.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.HadithChapterSet;

import java.util.List;

public interface HadithChapterSetDao {

    void insert(HadithChapterSet hadithChapterSet);

    void insertAll(HadithChapterSet... hadithChapterSet);

    void delete(HadithChapterSet hadithChapterSet);

    void update(HadithChapterSet hadithChapterSet);

    void deleteAllHadithChapterSet();

    void deleteAllHadithChapterSetByHadithName(String hadithName);

    LiveData<List<HadithChapterSet>> getAllHadithChapterSet();

    LiveData<List<HadithChapterSet>> getHadithChapterSetByHadithName(String hadithName);

    LiveData<List<HadithChapterSet>> getHadithChapterSetById(int hadithChapterSetId);

    LiveData<List<HadithChapterSet>> getHadithChapterSetByHadithIDAndRootHadithName(String hadithChapterSetId, String hadithName);

    HadithChapterSet getHadithChapterSetByTitleAndRootHadithName(String hadithChapterTitle, String rootHadithName);
}
