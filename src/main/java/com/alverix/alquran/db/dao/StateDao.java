/*
 * Declares the Room data-access methods for the state table. Inserts and updates abort the whole
 * call on a constraint conflict, and deletion matches by entity key. The rest clear the table or
 * synchronously read all rows or those with a given country_id.
 */
package com.alverix.alquran.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.StateModel;

import java.util.List;

@Dao
public interface StateDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(StateModel stateModel);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(StateModel... stateModels);

    @Delete
    void delete(StateModel stateModel);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(StateModel stateModel);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(StateModel... stateModels);

    @Query("DELETE FROM state")
    void deleteAllState();

    @Query("SELECT * FROM state")
    List<StateModel> getAllState();

    /**
     * :country_id binds the method parameter of that name. An id with no matching rows returns an
     * empty list.
     */
    @Query("SELECT * FROM state WHERE country_id =:country_id")
    List<StateModel> getStateListByCountryId(final int country_id);

}
