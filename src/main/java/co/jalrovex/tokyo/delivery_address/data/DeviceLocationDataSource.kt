/*
 * Reads a one-off position without asking for location updates. When the Maybe is subscribed, the
 * callable checks permission, asks the system LocationManager for its cached fixes and turns the
 * newest one into a PointEntity.
 */
package co.jalrovex.tokyo.delivery_address.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import co.jalrovex.core_location.domain.entities.PointEntity
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Where the device is, as last known to any enabled location provider.
 */
class DeviceLocationDataSource @Inject constructor(
    private val context: Context
) {

    /**
     * The newest last known location; empty without a location permission or any fix.
     */
    @SuppressLint("MissingPermission")
    fun lastKnownLocation(): Maybe<PointEntity> = Maybe.fromCallable {
        // Either permission is enough. This check is why the MissingPermission lint warning can be
        // suppressed.
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!permitted) return@fromCallable null
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return@fromCallable null
        // Example: a GPS fix at time 1000 and a network fix at time 2000 give the network point.
        // Providers with no fix are dropped, and an empty list leaves the Maybe empty.
        locationManager.getProviders(true)
            .mapNotNull { provider -> locationManager.getLastKnownLocation(provider) }
            .maxByOrNull { it.time }
            ?.let { PointEntity(it.latitude, it.longitude) }
    }
}
