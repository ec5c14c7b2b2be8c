/*
 * Runs a location request on behalf of a parent fragment. In onCreate it checks that a GPS or
 * network provider is on and that fine location permission is granted. Along the way it may show
 * InfoDialogs or the system permission prompt, and then it asks PlatformLocationManager for a fix.
 * Dialog answers arrive in onDialogResult and permission answers in onRequestPermissionsResult,
 * and each one either reruns the checks or ends with a LocationResult. Every outcome passes
 * through deliverResult, which calls the parent as a LocationResultListener, or keeps the result
 * in pendingResult while detached so onAttach can deliver it later.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle

import androidx.core.content.a_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.designSystem.dialogs.LocationResult
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.utils.IntentUtils
import com.zalmefen.utils.LazyUtils
import com.zalmefen.utils.RangerManualLogger

import di.AppDispatchers

import launcher.ActivityLauncher

import listeners.DialogResultListener
import listeners.LocationResultListener

import location.PlatformLocationManager

class LocationRequestingRetainFragment : Fragment(), DialogResultListener {
    /**
     * The block calls requireContext, so it must first run while the fragment is attached.
     */
    private val locationManager by LazyUtils.lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private val platformLocationManager by LazyUtils.lazy {
        AppDispatchers.dispatcherProvider.component().locationComponent().platformLocationManager()
    }

    /**
     * The getter is evaluated on every read, so it reflects grants made since the last check.
     */
    private val hasFinePermission: Boolean
        get() = a_2.a(
            requireContext(),
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Either provider is enough. For example, with GPS off but network on, the flow goes on to the
     * permission check.
     */
    private val isLocationEnabled: Boolean
        get() = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // Set when the rationale dialog is shown, so the next denial does not open the settings dialog.
    private var rationaleShown: Boolean = false

    /**
     * The listener is set in onAttach and cleared in onDetach. While it is null, results wait in
     * pendingResult.
     */
    private var callback: LocationResultListener? = null
    /**
     * Only the latest undelivered result is kept, so a newer result overwrites an older one.
     */
    private var pendingResult: LocationResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The instance survives activity recreation, so rationaleShown and pendingResult persist
        // across it.
        retainInstance = true

        // Drop dialogs left over from an earlier instance before checking again.
        childFragmentManager.removeFragmentByTag("Application settings InfoDialog")
        childFragmentManager.removeFragmentByTag("Location rationale InfoDialog")
        childFragmentManager.removeFragmentByTag("Location service unavailable InfoDialog")

        // The flow starts as soon as the fragment is created, so callers only need to add it.
        checkRequirementsAndLocate()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent must implement LocationResultListener. Any other parent type makes this cast
        // throw, while having no parent leaves callback null.
        callback = parentFragment as LocationResultListener?

        pendingResult?.let(::deliverResult)
    }

    override fun onDestroy() {
        // Cancelling happens here rather than in onDetach, because a retained fragment detaches
        // during recreation and should keep its request running.
        platformLocationManager.cancel()

        super.onDestroy()
    }

    override fun onDetach() {
        callback = null

        super.onDetach()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // After state is saved, the method returns early, so no dialog, check or transaction
        // starts from this answer.
        if (isStateSaved) return

        // The branches are tested in order. For example, a first denial made with "don't ask
        // again" gives no rationale flag, no permission and rationaleShown false, so the settings
        // dialog opens. A grant reruns all checks, because the service may have been turned off in
        // the meantime.
        when {
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                deliverResult(LocationResult.PermissionDenied)
            }
            hasFinePermission -> checkRequirementsAndLocate()
            rationaleShown -> {
                // The flag is reset so that any later rationale is judged afresh.
                rationaleShown = false

                deliverResult(LocationResult.PermissionPermanentlyDenied)
            }
            else ->
            showPermissionDialog(APPLICATION_SETTINGS_TAG)
        }
    }

    override fun onDialogResult(
        sender: Fragment,
        dialogResult: DialogResult,
    ) {
        // Any answer from the service dialog, of any result type, ends the flow. That is why this
        // check comes before the type test.
        if (sender.tag == SERVICE_UNAVAILABLE_TAG) {
            deliverResult(LocationResult.ServiceUnavailable)

            return
        }

        // Answers that are not InfoDialogResult are ignored for the rationale and settings
        // dialogs.
        if (dialogResult !is InfoDialogResult) return

        when (sender.tag) {
            RATIONALE_DIALOG_TAG -> {
                // The system prompt's answer returns to onRequestPermissionsResult with
                // rationaleShown still true.
                if (dialogResult.action is InfoDialogResult.Action.Positive) {
                    requestLocationPermission()
                } else {
                    deliverResult(LocationResult.PermissionDenied)
                }
            }
            APPLICATION_SETTINGS_TAG -> {
                if (dialogResult.action is InfoDialogResult.Action.Positive) {
                    // The flow ends immediately and does not wait for the user to come back from
                    // settings.
                    openAppSettings()

                    deliverResult(LocationResult.PermissionPermanentlyDenied)
                } else {
                    deliverResult(LocationResult.PermissionPermanentlyDenied)
                }
            }
        }
    }

    /**
     * The service check runs first, so with location off the service dialog appears even before
     * permission is asked.
     */
    private fun checkRequirementsAndLocate() {
        when {
            !isLocationEnabled -> showServiceUnavailableDialog()
            !hasFinePermission -> requestPermissionWithRationale()
            else -> requestLocation()
        }
    }

    private fun deliverResult(result: LocationResult) {
        // With no listener attached, the result is parked until onAttach.
        if (callback == null) {
            pendingResult = result

            return
        }

        pendingResult = null
        // The listener sees the result before this fragment runs its own transaction.
        callback?.onLocationResult(this, result)

        // Every result except ProgressStarted finishes the flow with a transaction on this
        // fragment. ProgressStarted leaves the fragment in place so that later states can still
        // arrive.
        LazyUtils.exhaustive(
            when (result) {
                LocationResult.ServiceUnavailable,
                LocationResult.PermissionDenied,
                LocationResult.PermissionPermanentlyDenied,
                LocationResult.LocationUnavailable,
                is LocationResult.Coordinates,
                -> {
                    requireFragmentManager()
                        .beginTransaction()
                        .r(this)
                        .k()
                    Unit
                }
                is LocationResult.ProgressStarted -> Unit
            },
        )
    }

    /**
     * Nothing happens when no fragment carries the tag.
     */
    private fun FragmentManager.removeFragmentByTag(tag: String) =
        findFragmentByTag(tag)?.let {
            this
                .beginTransaction()
                .r(it)
                .k()
        }

    private fun openAppSettings() {
        ActivityLauncher.startActivity(
            this,
            IntentUtils.toApplicationSettings(Intent(), requireContext()),
            null,
        )
    }

    /**
     * The lint check is suppressed because this method is reached only from
     * checkRequirementsAndLocate after hasFinePermission was true.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        // Each reported state is mapped and delivered. InProgress becomes ProgressStarted and
        // keeps the fragment, while Coordinates or Unavailable ends the flow.
        platformLocationManager.requestLocation { state ->
            val result = when (state) {
                is PlatformLocationManager.State.Unavailable -> LocationResult.LocationUnavailable

                is PlatformLocationManager.State.Coordinates -> {
                    // The coordinates are logged with a fixed label before they are delivered.
                    RangerManualLogger.google(
                        this,
                        state.latitude,
                        state.longitude,
                        "requestLocation method #3",
                    )

                    LocationResult.Coordinates(state.latitude, state.longitude)
                }

                is PlatformLocationManager.State.InProgress -> LocationResult.ProgressStarted
            }

            deliverResult(result)
        }
    }

    private fun requestLocationPermission() {
        requestPermissions(
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE,
        )
    }

    private fun requestPermissionWithRationale() {
        // When a rationale is due, the explanation dialog comes first, and the flag records it so
        // that a denial after that dialog counts as permanent.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            rationaleShown = true

            showPermissionDialog(RATIONALE_DIALOG_TAG)
        } else {
            requestLocationPermission()
        }
    }

    /**
     * The rationale and settings dialogs share the same strings, so only the tag decides how
     * onDialogResult handles the answer.
     */
    private fun showPermissionDialog(tag: String) {
        InfoDialog
            .newInstance(
                InfoDialogRequest(
                    body = getString(BirthdaySelectionStrings.permissionBody),
                    positiveBtn = getString(BirthdaySelectionStrings.permissionPositiveButton),
                    negativeBtn = getString(BirthdaySelectionStrings.permissionNegativeButton),
                ),
            ).show(
                childFragmentManager,
                tag,
            )
    }

    /**
     * This dialog has only a positive button, and onDialogResult turns any answer into
     * ServiceUnavailable.
     */
    private fun showServiceUnavailableDialog() {
        InfoDialog
            .newInstance(
                InfoDialogRequest(
                    body = getString(BirthdaySelectionStrings.serviceUnavailableBody),
                    positiveBtn = getString(BirthdaySelectionStrings.serviceUnavailableButton),
                ),
            ).show(
                childFragmentManager,
                SERVICE_UNAVAILABLE_TAG,
            )
    }

    companion object {
        /**
         * These tags route answers in onDialogResult and must equal the literals cleared in
         * onCreate.
         */
        private const val RATIONALE_DIALOG_TAG = "Location rationale InfoDialog"
        private const val APPLICATION_SETTINGS_TAG = "Application settings InfoDialog"
        private const val SERVICE_UNAVAILABLE_TAG = "Location service unavailable InfoDialog"

        private const val LOCATION_PERMISSION_REQUEST_CODE = 33

        /**
         * Returns a new instance without arguments, and the flow begins in its onCreate.
         */
        fun create() = LocationRequestingRetainFragment()
    }
}
