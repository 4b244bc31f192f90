/*
 * Declares inserts, deletes, updates and lookups for UpdateModel records; every read returns
 * LiveData, so callers observe changes over time instead of getting one result.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.UpdateModel;

import java.util.List;

// Data access for UpdateModel records
public interface UpdateDao
{
    void insert(UpdateModel appInfo);

    void insertAll(UpdateModel... appInfos);

    void delete(UpdateModel appInfo);

    void update(UpdateModel appInfo);

    void deleteAllUpdates();

    LiveData<List<UpdateModel>> getAllUpdateList();

    LiveData<UpdateModel> getUpdateByID(int u_id);

    LiveData<List<UpdateModel>> getUpdatesByUpdateStatus(int u_status);

    LiveData<UpdateModel> getUpdateByUpdateStatus(int u_status);
}
