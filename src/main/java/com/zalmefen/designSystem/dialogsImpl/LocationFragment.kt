/*
 * A headless fragment that runs a one-shot location request and reports each outcome as a
 * LocationResult to its parent NavigationHost. checkLocation drives the flow: it first checks that
 * a location provider is on, then checks permission, asking with a rationale dialog when needed,
 * then requests a location. Child InfoDialogs report back through onDialogResult, and their
 * fragment tags tell them apart. Results that arrive while detached wait in pendingResult until
 * onAttach. Any result other than ProgressStarted removes the fragment.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import navigation.hosts.DialogHost
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.designSystem.dialogs.LocationResult
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.utils.appDetailsSettingsIntent
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import location.LocationUpdater
import location.LocationUpdater.LocationUpdate as LocationUpdateEvent
import navigation.ActivityStarter
import navigation.hosts.NavigationHost

internal class LocationFragment :
    Fragment(),
    DialogHost {

    /**
     * The initializer calls requireContext, so it must first run while the fragment is attached.
     */
    private val locationManager: LocationManager by lazyNone {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    private val locationProvider: LocationUpdater by lazyNone {
        AppComponent.get().platformMapper.create()
    }
    private var listener: NavigationHost? = null
    /**
     * Set when the rationale dialog is shown; onRequestPermissionsResult reads and clears it to
     * treat the next denial as permanent.
     */
    private var rationaleShown = false
    /**
     * Only the most recent undelivered result is kept; a newer one overwrites it.
     */
    private var pendingResult: LocationResult? = null

    private val hasLocationPermission: Boolean
        get() =
            ContextCompat.checkSelfPermission(
                requireContext(),
                ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED

    /**
     * True when either the GPS or the network provider is enabled.
     */
    private val isLocationEnabled: Boolean
        get() =
            (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))

    /**
     * With no listener, the result is parked and the method returns. Otherwise the result is
     * forwarded, and every terminal result removes this fragment. ProgressStarted keeps it alive
     * so that the later coordinates or failure can still arrive.
     */
    private fun deliverResult(result: LocationResult) {
        val activeListener = listener
        if (activeListener == null) {
            pendingResult = result
            return
        }
        pendingResult = null
        activeListener.onNavigationResult(this, result)
        when (result) {
            LocationResult.LocationUnavailable,
            LocationResult.PermissionDenied,
            LocationResult.PermissionPermanentlyDenied,
            LocationResult.ServiceUnavailable,
            is LocationResult.Coordinates,
            -> requireFragmentManager().beginTransaction().remove(this).commit()
            is LocationResult.ProgressStarted -> Unit
        }.exhaustive
    }

    private fun openAppSettings() {
        ActivityStarter.startActivityOrRunFragment(
            this,
            Intent().appDetailsSettingsIntent(requireContext()),
            null,
        )
    }

    /**
     * Reached only from checkLocation after hasLocationPermission has passed, which is why the
     * lint check is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationRequest() {
        locationProvider.requestLocation { locationUpdate ->
            handleLocationEvent(locationUpdate)
        }
    }

    private fun handleLocationEvent(locationUpdate: LocationUpdateEvent) {
        when (locationUpdate) {
            is LocationUpdateEvent.Coordinates -> {
                // Coordinates are reported to the delivery repository before they are delivered to
                // the host.
                AppComponent.get()
                    .deliveryRepository
                    .onLocation(
                        latitude = locationUpdate.latitude,
                        longitude = locationUpdate.longitude,
                        where = "requestLocation method #3",
                    )
                deliverResult(
                    LocationResult.Coordinates(
                        latitude = locationUpdate.latitude,
                        longitude = locationUpdate.longitude,
                    ),
                )
            }
            is LocationUpdateEvent.LocationUnavailable -> {
                deliverResult(LocationResult.LocationUnavailable)
            }
            is LocationUpdateEvent.ProgressStarted -> {
                deliverResult(LocationResult.ProgressStarted)
            }
        }
    }

    private fun requestLocationPermission() {
        requestPermissions(arrayOf(ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION)
    }

    /**
     * When the system says a rationale is due, the explanation dialog is shown first, and only its
     * positive button triggers the actual permission request.
     */
    private fun requestPermissionOrExplain() {
        if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
            rationaleShown = true
            showInfoDialog(TAG_RATIONALE_INFO_DIALOG)
        } else {
            requestLocationPermission()
        }
    }

    /**
     * The rationale and app-settings dialogs share the same text and buttons; only the tag
     * differs, and onDialogResult uses it to choose what the positive button does.
     */
    private fun showInfoDialog(tag: String) {
        InfoDialog.newInstance(
            InfoDialogRequest(
                message = getString(R.string.permission_location_text),
                negativeButtonLabel = getString(R.string.cancel),
                positiveButtonLabel = getString(R.string.settings),
            ),
        ).show(childFragmentManager, tag)
    }

    private fun showServiceUnavailableDialog() {
        InfoDialog.newInstance(
            InfoDialogRequest(
                message = getString(R.string.location_service_unavailable_text),
                negativeButtonLabel = getString(R.string.location_service_unavailable_ok),
            ),
        ).show(childFragmentManager, TAG_SERVICE_UNAVAILABLE_INFO_DIALOG)
    }

    /**
     * The service-unavailable tag is checked first, so any result from that dialog reports
     * ServiceUnavailable. In the settings dialog, both buttons report PermissionPermanentlyDenied;
     * the positive one also opens the app details screen first. Results from other tags are
     * ignored.
     */
    override fun onDialogResult(
        dialog: Fragment,
        result: DialogResult,
    ) {
        when {
            dialog.tag == TAG_SERVICE_UNAVAILABLE_INFO_DIALOG -> {
                deliverResult(LocationResult.ServiceUnavailable)
            }

            result is InfoDialogResult -> {
                when (dialog.tag) {
                    TAG_RATIONALE_INFO_DIALOG -> {
                        when (result.action) {
                            is InfoDialogResult.Action.PositivePressed -> {
                                requestLocationPermission()
                            }
                            else -> {
                                deliverResult(LocationResult.PermissionDenied)
                            }
                        }
                    }
                    TAG_APPLICATION_SETTINGS_INFO_DIALOG -> {
                        when (result.action) {
                            is InfoDialogResult.Action.PositivePressed -> {
                                openAppSettings()
                                deliverResult(LocationResult.PermissionPermanentlyDenied)
                            }
                            else -> {
                                deliverResult(LocationResult.PermissionPermanentlyDenied)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the parent fragment does not implement
        // NavigationHost. With no parent the listener is null and results wait in
        // pendingResult.
        listener = parentFragment as NavigationHost?
        pendingResult?.let(::deliverResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its pending result and running location request, across
        // configuration changes.
        retainInstance = true

        // Child dialogs still registered under these tags are removed before checkLocation starts
        // the flow again.
        findDialogFragment(TAG_APPLICATION_SETTINGS_INFO_DIALOG)
        findDialogFragment(TAG_RATIONALE_INFO_DIALOG)
        findDialogFragment(TAG_SERVICE_UNAVAILABLE_INFO_DIALOG)

        checkLocation()
    }

    override fun onDestroy() {
        // Stops the running location request so that no update arrives after the fragment is gone.
        locationProvider.cancel()
        super.onDestroy()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * The branch order matters. For example, a first denial leaves the rationale flag set by the
     * system, so it reports PermissionDenied. A later denial after the rationale dialog falls
     * through to rationaleShown and reports PermissionPermanentlyDenied. A request that is refused
     * with no rationale due and no dialog shown ends in the app-settings dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when {
            // Nothing is delivered or shown once state is saved, since both steps commit fragment
            // transactions.
            isStateSaved -> return
            shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION) -> {
                deliverResult(LocationResult.PermissionDenied)
            }
            hasLocationPermission -> {
                // A grant re-runs checkLocation, which checks the location service again before it
                // requests a location.
                checkLocation()
            }
            // A denial right after the rationale dialog clears the flag and is reported as
            // permanent, without offering the app settings dialog.
            rationaleShown -> {
                rationaleShown = false
                deliverResult(LocationResult.PermissionPermanentlyDenied)
            }
            else -> {
                showInfoDialog(TAG_APPLICATION_SETTINGS_INFO_DIALOG)
            }
        }
    }

    /**
     * For example, with location services off, the service dialog is shown even without
     * permission. Permission is only asked for once a provider is on.
     */
    private fun checkLocation() {
        when {
            !isLocationEnabled -> showServiceUnavailableDialog()
            !hasLocationPermission -> requestPermissionOrExplain()
            else -> startLocationRequest()
        }
    }

    // Removes a dialog with the given tag that is still attached as a child fragment.
    private fun findDialogFragment(tag: String) =
        childFragmentManager.findFragmentByTag(tag)
            ?.let { fragment ->
                childFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
            }

    companion object {

        private const val ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        /**
         * These tags are used both to show the dialogs and to identify them in onDialogResult and
         * onCreate, so each must stay unique and unchanged.
         */
        private const val TAG_RATIONALE_INFO_DIALOG = "Location rationale InfoDialog"
        private const val TAG_APPLICATION_SETTINGS_INFO_DIALOG = "Application settings InfoDialog"
        private const val TAG_SERVICE_UNAVAILABLE_INFO_DIALOG = "Location service unavailable InfoDialog"
        private const val REQUEST_CODE_LOCATION_PERMISSION = 33

        internal fun create(): LocationFragment =
            LocationFragment()
    }
}
