package com.alverix.alquran.db.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * KalimaDao declares no queries, so this class only holds the database it was created for.
 */
public final class KalimaDao_Impl implements KalimaDao {
  private final RoomDatabase __db;

  public KalimaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
