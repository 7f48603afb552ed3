package com.galvitix.android.roomController

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Recent searches kept on the device. deleteAllData must run off the main thread. */
class RoomShowSearchRepository(context: Context?) {
    private val database = RoomShowSearchDatabase.get(context!!)

    /** Stores the keyword on Room's own background executor. */
    fun insertSearch(keyword: String) {
        database.queryExecutor.execute {
            database.searchDao().insert(RoomShowSearchModel().apply { searchKeyword = keyword })
        }
    }

    fun deleteAllData() = database.searchDao().deleteAll()

    /** The stored searches, latest first, read once in the background: later changes are not pushed to the observer. */
    fun getSearches(): LiveData<List<RoomShowSearchModel>>? = MutableLiveData<List<RoomShowSearchModel>>().also { searches ->
        database.queryExecutor.execute { searches.postValue(database.searchDao().getAll()) }
    }
}
