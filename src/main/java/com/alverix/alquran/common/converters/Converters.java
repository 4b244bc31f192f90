/*
 * Room type converters that store a Date as its epoch-millisecond Long and read it back, mapping
 * null to null in both directions; for example 1000 becomes a Date one second past the epoch and
 * back.
 */
package com.alverix.alquran.common.converters;

import androidx.room.TypeConverter;

import java.util.Date;

public class Converters {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        if (value == null) {
            return null;
        } else {
            return new Date(value);
        }
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        if (date == null) {
            return null;
        } else {
            return date.getTime();
        }
    }
}
