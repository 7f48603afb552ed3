/*
 * Starts location updates as soon as it is constructed and keeps the latest fix in latitude and
 * longitude. Provider on and off changes are reported to the callback. Nothing is requested
 * without a location permission and an enabled provider, and canGetLocation tells which case
 * happened.
 */
package com.galvitix.android.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * Last known device location from GPS or the network provider. The callback hears when a
 * provider is switched on or off.
 */
class LocationTrack(private val context: Context, private val gpsToggle: GpsToggleInterface) : LocationListener {

    fun interface GpsToggleInterface {
        fun onGPStoggled(gpsStatus: Boolean)
    }

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Set once during construction and never reset, so it reflects the permission and provider
     * state at that moment.
     */
    private var usable = false
    var latitude = 0.0
        private set
    var longitude = 0.0
        private set

    init {
        getLocation()
    }

    fun canGetLocation() = usable

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        // GPS is preferred; the network provider is used only when GPS is off.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) }
        if (!granted || provider == null) return
        usable = true
        // Updates use a minimum interval of 60 s and a minimum distance of 10 m, delivered on the
        // main looper.
        locationManager.requestLocationUpdates(provider, 60_000L, 10f, this, Looper.getMainLooper())
        // The last known fix seeds the coordinates at once; without one they stay 0.0 until the
        // first update.
        locationManager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
    }

    override fun onLocationChanged(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
    }

    override fun onProviderEnabled(provider: String) = gpsToggle.onGPStoggled(true)

    override fun onProviderDisabled(provider: String) = gpsToggle.onGPStoggled(false)
}
