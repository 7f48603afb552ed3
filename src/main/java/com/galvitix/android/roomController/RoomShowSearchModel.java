package com.galvitix.android.roomController;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stored search keyword; a higher id is a later search. */
@Entity(tableName = "show_search")
public class RoomShowSearchModel {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String searchKeyword;
}
