/*
 * An empty Room DAO; its implementation holds only the database.
 */
package com.alverix.alquran.db.dao;

import androidx.room.Dao;

@Dao
public interface KalimaDao {
}
