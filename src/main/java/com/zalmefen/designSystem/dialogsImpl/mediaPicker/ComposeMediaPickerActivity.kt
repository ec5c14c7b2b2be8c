/*
 * Lets the user pick photos or videos from the gallery or take a photo with the camera, and
 * returns the chosen URIs as a ComposeMediaPickerResult. The request decides the start: NONE shows
 * a two-row menu, while GALLERY or CAMERA jumps straight to that source in onCreate. Gallery picks
 * come back through the registered photo picker launchers, and camera shots come back through
 * onActivityResult under CameraRequestCode. A denied camera permission leads to an InfoDialog
 * whose tag, read in onDialogResult, decides between asking again and opening the app settings.
 */
package com.zalmefen.designSystem.dialogsImpl.mediaPicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalmefen.android.base.composeBottomSheet.BaseBottomSheetActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.camera.CameraRequest
import com.zalmefen.camera.CameraResult
import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerRequest
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.designSystem.dialogsImpl.InfoDialog
import com.zalmefen.designSystem.dialogsImpl.MediaPickerStrings
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.utils.appDetailsSettingsIntent
import app.designsystem.DesignColors
import app.designsystem.localizedString
import app.di2.AppComponent
import navigation.hosts.DialogHost
import navigation.ActivityStarter

class ComposeMediaPickerActivity : BaseBottomSheetActivity(), DialogHost {

    /**
     * Read lazily from the extras written by createIntent; onCreate first touches it after
     * super.onCreate.
     */
    private val request by lazyActivityRequest<ComposeMediaPickerRequest>()

    // region Launchers
    private val multiplePhotosLauncher = registerForActivityResult(PickMultipleVisualMedia()) { uris ->
        val photos = uris.map {
            // Each returned URI gets a read grant for this app's own package name before it is
            // wrapped as a non-camera photo.
            grantUriPermission(
                packageName,
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            ComposeMediaPickerResult.Photo(
                uri = it.toString(),
                isFromCamera = false
            )
        }
        // An empty selection gives an empty list, and the activity still finishes with RESULT_OK.
        finish(Activity.RESULT_OK, ComposeMediaPickerResult(photos))
    }

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires; a
     * null URI, as when the picker is dismissed, leaves the activity open with no result.
     */
    private val singlePhotoLauncher = registerForActivityResult(PickVisualMedia()) { uri ->
        if (uri != null) {
            grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            val photos = listOf(
                ComposeMediaPickerResult.Photo(
                    uri = uri.toString(),
                    isFromCamera = false
                )
            )
            finish(Activity.RESULT_OK, ComposeMediaPickerResult(photos))
        }
    }
    // endregion

    // region Methods
    private fun hasCameraPermission(): Boolean {
        val permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        // Returns true only for PERMISSION_GRANTED; every other result counts as missing
        // permission.
        return permissionResult == PackageManager.PERMISSION_GRANTED
    }

    private fun launchCamera() {
        val request = CameraRequest(CameraRequest.Orientation.REAR)
        // When the root intent factory returns null the method returns without starting anything,
        // so the sheet stays open.
        val intent = AppComponent.get().rootIntentFactory.createIntent(this@ComposeMediaPickerActivity, request) ?: return
        // Started with CameraRequestCode so onActivityResult can tell the camera's reply apart.
        ActivityStarter.startForResultFromActivity(
            this@ComposeMediaPickerActivity,
            intent,
            CameraRequestCode
        )
    }

    private fun openCamera() {
        // With the permission granted the camera starts at once; otherwise the system prompt is
        // shown and the flow resumes in onRequestPermissionsResult under PermissionRequestCode.
        when {
            hasCameraPermission() -> launchCamera()
            else -> requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                PermissionRequestCode
            )
        }
    }

    private fun launchGalleryPicker() {
        val request = PickVisualMediaRequest(PickVisualMedia.ImageAndVideo)
        // The same image-and-video request goes to whichever launcher matches isMultipleAllowed;
        // each launcher finishes the activity on its own.
        when (this.request.isMultipleAllowed) {
            true -> multiplePhotosLauncher.launch(request)
            false -> singlePhotoLauncher.launch(request)
        }
    }

    private fun openAppSettings() {
        // Opens this app's details screen in system settings, where a refused camera permission
        // can be switched on; null is passed as the fallback.
        val settingsIntent = Intent().appDetailsSettingsIntent(this)
        ActivityStarter.startActivityOrRun(this, settingsIntent, null)
    }

    private fun showPermissionDialog(tag: String) {
        val request = InfoDialogRequest(
            title = getString(MediaPickerStrings.permissionTitle),
            positiveButtonLabel = getString(MediaPickerStrings.positiveButtonLabel),
            negativeButtonLabel = getString(MediaPickerStrings.negativeButtonLabel)
        )
        // Both permission cases use the same dialog text; only the tag differs, and onDialogResult
        // uses it to decide what a positive press does.
        InfoDialog.newInstance(request).show(supportFragmentManager, tag)
    }

    private fun persistUriPermission(imageUri: Uri) {
        // Best effort: a failure to persist the grant is ignored
        try {
            // Asks for a persistable read and write grant on the camera photo's URI so access can
            // outlast this process.
            contentResolver
                ?.takePersistableUriPermission(
                    imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
        } catch (e: Exception) {
        }
    }

    // endregion

    // region Lifecycle
    @Composable
    override fun Content() {
        // The menu is drawn only for NONE; for GALLERY or CAMERA the sheet shows nothing while the
        // launch started in onCreate runs.
        if (request.openingSource == ComposeMediaPickerRequest.OpeningSource.NONE) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = DesignColors.Instance.color88)
                        .align(Alignment.BottomEnd)
                ) {
                    Cell(
                        modifier = Modifier.fillMaxWidth(),
                        title = localizedString(MediaPickerStrings.galleryTitle),
                        state = ControlCellState.Active,
                        onClick = ::launchGalleryPicker
                    )
                    Cell(
                        modifier = Modifier.fillMaxWidth(),
                        title = localizedString(MediaPickerStrings.cameraTitle),
                        state = ControlCellState.Active,
                        onClick = ::openCamera
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching only on a fresh start keeps the picker or permission prompt from opening again
        // when the activity is recreated; the pending result still arrives through the registered
        // launchers or callbacks.
        if (savedInstanceState == null) when (request.openingSource) {
            ComposeMediaPickerRequest.OpeningSource.GALLERY -> launchGalleryPicker()
            ComposeMediaPickerRequest.OpeningSource.CAMERA -> openCamera()
            ComposeMediaPickerRequest.OpeningSource.NONE -> Unit
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful reply to CameraRequestCode is handled; a cancelled camera leaves the
        // sheet open.
        if (resultCode == Activity.RESULT_OK && requestCode == CameraRequestCode) {
            // From API 33 the typed getSerializableExtra overload is used; older versions use the
            // untyped call with a safe cast.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getSerializableExtra("EXTRA_RESULT", CameraResult::class.java)
            } else {
                data?.getSerializableExtra("EXTRA_RESULT") as? CameraResult
            }!!
            // The camera's photoUrl string is parsed so the persistable grant can be taken before
            // the URI goes back flagged as a camera photo.
            val photoUri = Uri.parse(result.photoUrl)
            persistUriPermission(photoUri)
            finish(
                Activity.RESULT_OK,
                ComposeMediaPickerResult(
                    images = listOf(
                        ComposeMediaPickerResult.Photo(
                            uri = photoUri.toString(),
                            isFromCamera = true
                        )
                    )
                )
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionRequestCode) {
            when {
                // Granted leads straight to the camera; a denial where the system still advises a
                // rationale gets a dialog that can ask again; any other denial, as after a
                // permanent refusal, gets a dialog leading to app settings.
                hasCameraPermission() -> launchCamera()
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                    showPermissionDialog(tag = CameraPermissionTag)
                }
                else -> {
                    showPermissionDialog(tag = AppSettingsTag)
                }
            }
        }
    }

    /**
     * The tag set in showPermissionDialog routes the result; any action other than a positive
     * press, or any other dialog, is ignored.
     */
    override fun onDialogResult(dialog: Fragment, result: DialogResult) {
        when {
            dialog.tag == CameraPermissionTag && result is InfoDialogResult -> {
                when (result.action) {
                    is InfoDialogResult.Action.PositivePressed -> {
                        // Shows the system prompt again, which returns to
                        // onRequestPermissionsResult.
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            PermissionRequestCode
                        )
                    }
                    else -> Unit
                }
            }
            dialog.tag == AppSettingsTag && result is InfoDialogResult -> {
                when (result.action) {
                    is InfoDialogResult.Action.PositivePressed -> openAppSettings()
                    else -> Unit
                }
            }
        }
    }
    // endregion

    companion object MediaPickerLauncher {
        /**
         * Fragment tags that tell the two permission dialogs apart in onDialogResult.
         */
        private const val CameraPermissionTag = "tag_camera_permission_request"
        private const val AppSettingsTag = "tag_app_settings_request"
        /**
         * Request codes that keep the permission callback and the camera result apart, so the two
         * values must stay distinct.
         */
        private const val PermissionRequestCode = 2
        private const val CameraRequestCode = 3

        /**
         * Puts the request into the extras that the lazy request delegate reads.
         */
        fun createIntent(context: Context, params: ComposeMediaPickerRequest): Intent {
            return Intent(context, ComposeMediaPickerActivity::class.java)
                .apply { putActivityRequest(params) }
        }
    }
}
