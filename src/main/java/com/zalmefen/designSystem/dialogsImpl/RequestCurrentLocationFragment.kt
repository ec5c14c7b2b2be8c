/*
 * A headless child fragment that checks location providers and permissions, asks a LocationUpdater
 * for the current location and reports the outcome to its parent fragment through Callback. Every
 * report carries the caller's request code, and a received location also carries the caller's
 * extra. requestCurrentLocation stores the code and extra in the arguments and adds the fragment
 * with no view. onAttach takes the parent as the callback, and onCreate runs startLocationFlow.
 * That flow either reports disabled providers, asks for permissions (continued in
 * onRequestPermissionsResult) or requests an update whose result goes to handleLocationResult. An
 * instance recreated from saved state removes itself without starting the flow.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.info
import com.zalmefen.utils.LazyUtils.unsafeLazy
import app.di2.AppComponent
import location.LocationUpdater
import java.io.Serializable

@Suppress("PrivatePropertyName")
internal class RequestCurrentLocationFragment : Fragment() {

    /**
     * The provider is created on first use. If no request was made, the cancel() call in onDestroy
     * creates it.
     */
    private val locationProvider: LocationUpdater by unsafeLazy { createLocationProvider() }

    private var callback: Callback? = null
    /**
     * This is set at the start of startLocationFlow and never cleared. hasRequestedLocation reads
     * it.
     */
    private var locationRequested: Boolean = false

    /**
     * This needs an attached context, so it is first read from onCreate through isLocationEnabled.
     */
    private val locationManager by unsafeLazy { createLocationManager() }

    /**
     * The parent fragment must implement this interface. requestCurrentLocation rejects parents
     * that don't.
     */
    interface Callback {
        fun onLocationReceived(
            requestCode: Int,
            extra: Serializable?,
            latitude: Double,
            longitude: Double
        )
        fun onPermissionRejected(requestCode: Int)
        fun onLocationDisabled(requestCode: Int)
        fun onLocationUnavailable(requestCode: Int)
    }

    /**
     * This throws unless the fragment was given arguments, as requestCurrentLocation does.
     */
    private val requestCode: Int by unsafeLazy {
        arguments!!.getInt(KEY_REQUEST_CODE)
    }

    private val extra: Serializable? by unsafeLazy {
        arguments!!.getSerializable(KEY_EXTRA)
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context!!, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermissions() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            REQUEST_PERMISSIONS
        )
    }

    /**
     * The provider check comes before the permission check, so a device with location off is never
     * shown a permission prompt.
     */
    private fun startLocationFlow() {
        locationRequested = true

        if (!isLocationEnabled()) {
            handleLocationDisabled()
            removeFragment()
            return
        }

        if (!hasLocationPermissions()) {
            // The flow continues in onRequestPermissionsResult.
            requestLocationPermissions()
            return
        }
        requestLocationUpdate()
    }

    private fun isLocationEnabled(): Boolean {
        // Either GPS or network being enabled is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun hasLocationPermissions(): Boolean {
        // Both fine and coarse permissions must be granted. Fine alone counts as missing.
        return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
            isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun createLocationManager(): LocationManager {
        return context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private fun createLocationProvider(): LocationUpdater {
        return AppComponent.get().platformMapper.create()
    }

    private fun handleLocationDisabled() {
        info("onLocationDisabled")
        removeFragment()
        callback?.let { callback ->
            callback.onLocationDisabled(requestCode)
        }
    }

    private fun handleLocation(latitude: Double, longitude: Double) {
        callback?.let { callback ->
            removeFragment()
            callback.onLocationReceived(requestCode, extra, latitude, longitude)
        }
    }

    private fun handlePermissionRejected() {
        info("onLocationPermissionRejected")
        removeFragment()
        callback?.let { callback ->
            callback.onPermissionRejected(requestCode)
        }
    }

    private fun removeFragment() {
        info("removeFragment")
        // commitAllowingStateLoss lets removal run after state has been saved, for example from
        // onDestroy or a late location result, where a plain commit would throw.
        fragmentManager!!.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * Permissions are checked before each call path reaches this method.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate() {
        locationProvider.requestLocation { update ->
            handleLocationResult(update)
        }
    }

    private fun handleLocationResult(update: LocationUpdater.LocationUpdate) {
        // LocationUnavailable is reported as disabled. Coordinates are first recorded in
        // deliveryRepository and then delivered. ProgressStarted reports onLocationUnavailable but
        // leaves the fragment in place.
        when (update) {
            is LocationUpdater.LocationUpdate.LocationUnavailable -> handleLocationDisabled()
            is LocationUpdater.LocationUpdate.Coordinates -> {
                AppComponent.get().deliveryRepository.onLocation(
                    update.latitude,
                    update.longitude,
                    "requestLocation method #4"
                )
                handleLocation(update.latitude, update.longitude)
            }

            is LocationUpdater.LocationUpdate.ProgressStarted -> {
                callback?.let { callback ->
                    callback.onLocationUnavailable(requestCode)
                }
            }
        }.exhaustive
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no parent fragment this yields null. A parent that doesn't implement Callback makes
        // the cast throw.
        callback = parentFragment as Callback?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance removes itself and does not run the flow below.
        if (savedInstanceState != null) {
            removeFragment()
            return
        }

        // This keeps the instance across configuration changes, so a pending request survives
        // recreation of the host.
        retainInstance = true

        startLocationFlow()
    }

    override fun onDestroy() {
        info("onDestroy")
        // The request is cancelled before removal, so no update arrives for a destroyed fragment.
        locationProvider.cancel()
        removeFragment()
        super.onDestroy()
    }

    override fun onDetach() {
        // Results that arrive after detach find no callback and are not reported.
        callback = null
        super.onDetach()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Here requestCode is the parameter, which shadows the property. Other codes are ignored.
        when (requestCode) {
            REQUEST_PERMISSIONS -> {
                // The outcome comes from rechecking permissions, not from grantResults.
                if (hasLocationPermissions()) {
                    requestLocationUpdate()
                } else {
                    handlePermissionRejected()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate only tests that the bundle is non-null and does not read this value.
        outState.putBoolean(KEY_WAS_STARTED, true)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val KEY_REQUEST_CODE = "KEY_REQUEST_CODE"
        private const val KEY_EXTRA = "KEY_EXTRA"
        private const val KEY_WAS_STARTED = "KEY_WAS_STARTED"

        /**
         * This value is matched in onRequestPermissionsResult.
         */
        private const val REQUEST_PERMISSIONS = 33

        /**
         * Returns true only if a fragment with this tag is in the child manager and has begun its
         * flow.
         */
        fun hasRequestedLocation(fragment: Fragment, tag: String? = null): Boolean {
            val locationFragment = fragment.childFragmentManager.findFragmentByTag(tag) as RequestCurrentLocationFragment?
            return locationFragment != null && locationFragment.locationRequested
        }

        fun requestCurrentLocation(
            fragment: Fragment,
            tag: String? = null,
            requestCode: Int = 0,
            extra: Serializable? = null
        ) {
            // The check fails fast, before anything is added.
            if (fragment !is Callback) throw IllegalArgumentException("fragment must implement RequestCurrentLocationFragment.Callback")
            val childFragmentManager = fragment.childFragmentManager
            val locationFragment: Fragment = RequestCurrentLocationFragment()
            // A newly constructed fragment has no arguments yet, so a Bundle is attached here.
            if (locationFragment.arguments == null) {
                locationFragment.arguments = Bundle()
            }
            locationFragment.requireArguments().putInt(KEY_REQUEST_CODE, requestCode)
            locationFragment.requireArguments().putSerializable(KEY_EXTRA, extra)
            // The fragment is added without a container, so it has no view. Plain commit() throws
            // if the parent's state is already saved.
            childFragmentManager.beginTransaction().add(locationFragment, tag).commit()
        }
    }
}
