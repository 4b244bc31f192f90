/*
 * Declares Room access to the `sura_download` table. Each row records one file download with a
 * sura number, para number, qari_id, a type such as 'sura' or 'para', and a status string such as
 * 'completed', 'pending' or 'paused'. Most methods filter on combinations of these columns.
 * Single-object methods yield the first matching row or null, lists come back empty when nothing
 * matches, and LiveData methods re-emit when the table changes. Status and type are compared as
 * plain strings, so callers must spell them as they were stored.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.SuraDownload;

import java.util.List;

@Dao
public interface SuraDownloadDao {


    @Query("SELECT * FROM sura_download")
    LiveData<List<SuraDownload>> getAllSuraDownload();

    /**
     * Overloaded with the status-filtered form below. Room binds parameters by name, so the
     * argument order need not follow the SQL.
     */
    @Query("SELECT * FROM sura_download WHERE para_number = :para_number AND qari_id = :qari_id")
    SuraDownload getSuraDownloadByParaNoAndQariId(int para_number, String qari_id);

    @Query("SELECT * FROM sura_download WHERE sura_number = :sura_number AND qari_id = :qari_id AND status = :status AND type = :type")
    List<SuraDownload> getSuraDownloadBySuraNoAndStatus(int sura_number, String qari_id, String status, String type);

    @Query("SELECT * FROM sura_download WHERE sura_number = :sura_number AND status = :status")
    List<SuraDownload> getSuraDownloadBySuraNoAndStatus(int sura_number, String status);


    @Query("SELECT * FROM sura_download WHERE qari_id = :qari_id AND sura_number = :sura_number")
    SuraDownload getSuraDownloadBySuraNoAndQariId(int sura_number, String qari_id);

    @Query("SELECT * FROM sura_download WHERE para_number = :para_number AND qari_id = :qari_id AND status = :status")
    SuraDownload getSuraDownloadByParaNoAndQariId(int para_number, String qari_id, String status);

    @Query("SELECT * FROM sura_download WHERE para_number = :para_number AND qari_id = :qari_id AND status = :status")
    List<SuraDownload> getSuraDownloadByParaNoQariIDAndStatus(int para_number, String qari_id, String status);


    /**
     * Arguments arrive as para, sura, qari; each is matched to its SQL placeholder by name.
     */
    @Query("SELECT * FROM sura_download WHERE para_number = :para_number AND qari_id = :qari_id AND sura_number = :sura_number")
    SuraDownload getSuraDownloadByQariIDAndParaNoSuraNo(int para_number, int sura_number, String qari_id);

    @Query("SELECT * FROM sura_download WHERE status = :status AND qari_id = :qari_id AND type = :type")
    SuraDownload getSuraDownloadByStatus(String status, String qari_id, String type);

    @Query("SELECT * FROM sura_download WHERE status = :status AND qari_id = :qari_id AND type = :type")
    List<SuraDownload> getSuraDownloadsByStatus(String status, String qari_id, String type);

    /**
     * If several rows share the status, the LiveData carries only the first.
     */
    @Query("SELECT * FROM sura_download WHERE status = :status")
    LiveData<SuraDownload> getSuraDownloadByStatusWithLiveData(String status);

    @Query("SELECT * FROM sura_download WHERE id = :id")
    LiveData<SuraDownload> getSuraDownloadById(int id);


    @Query("SELECT * FROM sura_download WHERE sura_number = :number AND type = :type")
    SuraDownload getSuraDownloadBySuraNoAndType(int number, String type);


    /**
     * FAIL makes a key conflict throw instead of replacing the row. On success the long returned
     * is the new row's id.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    long insert(SuraDownload suraDownload);


    @Insert
    void insertAll(SuraDownload... suraDownloads);


    @Delete
    void delete(SuraDownload suraDownload);


    @Delete
    void deleteAll(SuraDownload... suraDownloads);


    @Update
    void update(SuraDownload suraDownload);


    /**
     * Returns rows whose status differs from the argument; rows whose status is NULL are left out
     * too, since <> against NULL is never true.
     */
    @Query("SELECT * FROM sura_download WHERE status <> :status")
    List<SuraDownload> findNotCompleted(String status);


    /**
     * The parameters come in qari_id, status order, the reverse of the SQL; binding by name keeps
     * this correct.
     */
    @Query("SELECT * FROM sura_download WHERE status <> :status AND qari_id = :qari_id")
    List<SuraDownload> findNotCompletedWithQariID(String qari_id, String status);


    @Query("SELECT * FROM sura_download WHERE id = :id")
    SuraDownload findById(long id);


    /**
     * Names every column instead of using *, so a column added to the table later is not read
     * here.
     */
    @Query("SELECT id,sura_number,sura_folder_path,file_name,file_extension,source_file,dest_file,qari_id,version,source_host,file_length,file_hash,chunk_hash_list,chunk_size,status,date_modified,date_downloaded,para_number,para_file_name,para_sura_file_name_with_ext,para_time_range,type,subsurah_number_list FROM `sura_download` WHERE `status` = :status")
    List<SuraDownload> getDownloadListByStatus(String status);


    /**
     * Status and type are fixed in the SQL, so only completed whole-sura rows contribute qari ids.
     */
    @Query("SELECT qari_id FROM sura_download WHERE sura_number = :sura_number AND status = 'completed' AND type = 'sura'")
    List<String> getDownloadedQariListBySura(int sura_number);

    @Query("SELECT   * FROM sura_download WHERE sura_number = :sura_number AND status = 'completed' AND type = 'sura' AND qari_id NOT IN (:qariIDList)")
    List<SuraDownload> getNotDownloadedQariList(int sura_number,String qariIDList);


    @Query("SELECT sura_number FROM sura_download WHERE status = 'completed' AND type = 'sura'")
    List<Integer> getDownloadedSuraList();

    /**
     * Rows in either 'pending' or 'paused' state count, limited to sura-type rows for one qari.
     */
    @Query("SELECT sura_number FROM sura_download WHERE (status = 'pending' OR status = 'paused') AND type = 'sura' AND qari_id = :qari_id")
    List<Integer> getDownloadPendingSuraList(String qari_id);

    /**
     * Only sura_number and status are selected, so the other fields of the returned object are not
     * filled from the row. Only rows with para_number 1 are considered.
     */
    @Query("SELECT  sura_number,status FROM sura_download WHERE type = :type AND qari_id = :qari_id AND sura_number = :sura_number AND para_number = 1")
    SuraDownload getSuraDownloadStatusByQariIDAndSuraNo(int sura_number,String qari_id,  String type);

    @Query("SELECT  sura_number,status FROM sura_download WHERE para_number = :para_number AND qari_id = :qari_id AND sura_number = :sura_number AND type = :type")
    SuraDownload getSuraDownloadStatusByQariIDAndParaNo(int para_number,int sura_number,  String qari_id,String type);


    /**
     * Returns the first matching row, with just sura_number and status read from it.
     */
    @Query("SELECT sura_number,status FROM sura_download WHERE sura_number = :sura_number AND status = :status ORDER BY status")
    SuraDownload getSuraDownloadBySuraNumberAndStatus(int sura_number,  String status);

    @Query("SELECT sura_number,status FROM sura_download WHERE sura_number = :sura_number AND status = :status AND type = :type ORDER BY status")
    SuraDownload getSuraDownloadBySuraNumberTypeAndStatus(int sura_number, String status, String type);

    @Query("SELECT * FROM sura_download WHERE sura_number = :sura_number AND status = :status AND type = :type")
    List<SuraDownload> getSuraDownloadBySuraNoTypeAndStatus(int sura_number, String status, String type);

    @Query("SELECT id,sura_number,sura_folder_path,file_name,file_extension,source_file,dest_file,qari_id,version,source_host,file_length,file_hash,chunk_hash_list,chunk_size,status,date_modified,date_downloaded,para_number,para_file_name,para_sura_file_name_with_ext,para_time_range,type,subsurah_number_list FROM `sura_download` WHERE `status` = :status")
    SuraDownload getSuraDownloadByStatus(String status);


    /**
     * Only rows whose type is 'para' are returned.
     */
    @Query("SELECT * FROM sura_download WHERE status = :status AND type = 'para'")
    List<SuraDownload> getSuraDownloadedListByStatus(String status);


    /**
     * Matches on para, sura and qari together; an empty list means no such record.
     */
    @Query("SELECT * FROM sura_download WHERE para_number = :para_no AND sura_number = :sura_num AND qari_id = :qari_id")
    List<SuraDownload> getExistData(int para_no, int sura_num, String qari_id);

    @Query("DELETE FROM sura_download")
    void deleteAllSuraDownload();
}
