/*
 * On a background thread, stores a random UUID when the saved advertising id is empty, then
 * returns the saved id, so later runs return that same value.
 */
package com.galvitix.android.common

import android.os.AsyncTask
import java.util.UUID

/**
 * Stores the advertising id. Without Play services there is no advertising id, so a random one is
 * made once and kept.
 */
@Suppress("DEPRECATION")
class AdvertisingIdAsyncTask : AsyncTask<Void, Void, String>() {
    override fun doInBackground(vararg params: Void?): String {
        if (SharedPreferenceUtility.getAdvertisingId().isEmpty()) {
            SharedPreferenceUtility.advertisingId = UUID.randomUUID().toString()
        }
        return SharedPreferenceUtility.getAdvertisingId()
    }
}
