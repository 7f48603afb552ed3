package com.galvitix.android.roomController;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The device's store of recent searches: one database per application. */
@Database(entities = {RoomShowSearchModel.class}, version = 1, exportSchema = false)
public abstract class RoomShowSearchDatabase extends RoomDatabase {
    private static RoomShowSearchDatabase instance;
    private static Context owner;

    public abstract RoomShowSearchDao searchDao();

    public static synchronized RoomShowSearchDatabase get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || owner != app) {
            instance = Room.databaseBuilder(app, RoomShowSearchDatabase.class, "show_search.db").build();
            owner = app;
        }
        return instance;
    }
}
