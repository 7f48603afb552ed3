package com.galvitix.android.roomController;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RoomShowSearchDao {
    @Insert
    void insert(RoomShowSearchModel search);

    @Query("DELETE FROM show_search")
    void deleteAll();

    /** Latest search first. */
    @Query("SELECT * FROM show_search ORDER BY id DESC")
    List<RoomShowSearchModel> getAll();
}
