/*
 * Runs one media-picking flow for a host fragment without a UI of its own. It offers a choice
 * between gallery and camera, asks for camera permission where needed, launches the photo picker
 * or the camera activity, and hands the resulting Uris back to the host. `show` checks that the
 * host implements the callbacks, adds or reuses this fragment in the host's child fragment
 * manager, stores the request settings and calls `start`. Every result is sent to `parentFragment`
 * through PhotoCallback, SingleMediaCallback or MultipleMediaCallback, together with the request
 * code and payload stored by `show`. The fragment removes itself on any activity result and in
 * `onDestroy`.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.camera.CameraRequest
import com.zalmefen.camera.CameraResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.utils.appDetailsSettingsIntent
import app.di2.AppComponent
import navigation.hosts.DialogHost
import java.io.Serializable
import navigation.ActivityStarter

class MediaPickerFragment : Fragment(), ItemSelectionBottomSheetDialog.OnItemSelectedListener,
    DialogHost {

    companion object {
        /**
         * The fragment is added to `fragment.childFragmentManager`, so `fragment` becomes this
         * picker's `parentFragment`. The casts of `parentFragment` in the result handlers depend
         * on the `require` checks below.
         */
        fun show(
            fragment: Fragment,
            requestCode: Int,
            isMultipleAllowed: Boolean,
            payload: Serializable? = null,
            openingSource: OpeningSource = OpeningSource.NONE,
            maxMultiple: Int = -1
        ) {
            // PhotoCallback is required in both modes because the camera path can be reached
            // whether or not multiple selection is allowed.
            require(fragment is PhotoCallback) {
                "fragment must implement MediaPickerFragment.PhotoCallback"
            }
            if (isMultipleAllowed.not()) {
                require(fragment is SingleMediaCallback) {
                    "fragment must implement MediaPickerFragment.SingleMediaCallback"
                }
            }
            if (isMultipleAllowed) {
                require(fragment is MultipleMediaCallback) {
                    "fragment must implement MediaPickerFragment.MultipleMediaCallback"
                }
            }

            val fragmentManager = fragment.childFragmentManager
            // An existing picker is found by tag and reused, so repeated calls do not stack
            // instances. `commitNowAllowingStateLoss` attaches a new instance synchronously, so
            // `start` can call `requireContext` right away.
            val pickerFragment = (fragmentManager.findFragmentByTag(TAG_MEDIA_PICKER_FRAGMENT) as? MediaPickerFragment)
                ?: MediaPickerFragment().also {
                    fragmentManager.beginTransaction().add(it, TAG_MEDIA_PICKER_FRAGMENT).commitNowAllowingStateLoss()
                }

            // The settings are written before `start` because the launchers and result handlers
            // read them back later.
            pickerFragment.apply {
                requestCodeFromArgs = requestCode
                this.payload = payload
                this.isMultipleAllowed = isMultipleAllowed
                this.openingSource = openingSource
                this.maxMultiple = maxMultiple
                start()
            }
        }

        private const val TAG_CAMERA_PERMISSION_REQUEST = "tag_camera_permission_request"
        private const val TAG_APP_SETTINGS_REQUEST = "tag_app_settings_request"
        private const val DIALOG_CHOOSE_SOURCE = "DIALOG_CHOOSE_SOURCE"
        /**
         * Separates the camera permission result from other permission results in
         * `onRequestPermissionsResult`.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 2
        private const val REQUEST_CODE_CAMERA = 3
        private const val TAG_MEDIA_PICKER_FRAGMENT = "pickerFragment"
        /**
         * Extra key under which the camera activity returns its CameraResult.
         */
        private const val EXTRA_RESULT = "EXTRA_RESULT"
    }

    /**
     * NONE shows the gallery/camera chooser, while CAMERA and GALLERY skip it.
     */
    enum class OpeningSource {
        NONE, CAMERA, GALLERY
    }

    private var payload: Serializable? by argumentDelegate()
    private var requestCodeFromArgs: Int by argumentDelegate()
    private var isMultipleAllowed: Boolean by argumentDelegate()
    /**
     * -1 means no limit is passed to the picker, and 1 falls back to the single-item picker (see
     * `pickFromGallery`).
     */
    private var maxMultiple: Int by argumentDelegate()
    private var openingSource: OpeningSource by argumentDelegate()

    /**
     * The gallery wins whenever the device lacks a camera. For example, OpeningSource.CAMERA on a
     * device without a camera still opens the gallery.
     */
    fun start() {
        val hasCamera = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)

        if (hasCamera.not() || openingSource == OpeningSource.GALLERY) {
            pickFromGallery()
        } else if (openingSource == OpeningSource.CAMERA) {
            checkCameraAndOpen()
        } else {
            showSourceChooser(requireContext())
        }
    }

    interface PhotoCallback {

        fun onPhotoTaken(uri: Uri, requestCode: Int, payload: Serializable?)
    }

    interface SingleMediaCallback {

        fun onSingleMediaSelected(uri: Uri, requestCode: Int, payload: Serializable?)
    }

    interface MultipleMediaCallback {

        fun onMultipleMediaSelected(
            uriList: List<Uri>, requestCode: Int,
            payload: Serializable?
        )
    }

    /**
     * Multi-select picker. A cancelled pick gives an empty list, which is still forwarded. A read
     * grant to the app's own package is requested for each Uri before delivery.
     */
    private val pickMediaLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia()
    ) { uriList: List<Uri> ->
        uriList.forEach {
            requireContext()
                .grantUriPermission(requireContext().packageName, it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        (parentFragment as MultipleMediaCallback).onMultipleMediaSelected(uriList, requestCodeFromArgs, payload)
    }
    /**
     * Single-select picker. A null Uri (cancelled) delivers nothing. In multiple mode (reached
     * when maxMultiple is 1) the single Uri is wrapped in a one-item list.
     */
    private val pickDocumentLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            uri?.let { _ ->
                uri.let {
                    requireContext().grantUriPermission(
                        requireContext().packageName,
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                if (isMultipleAllowed) {
                    (parentFragment as MultipleMediaCallback).onMultipleMediaSelected(listOf(uri), requestCodeFromArgs, payload)
                } else {
                    (parentFragment as SingleMediaCallback).onSingleMediaSelected(uri, requestCodeFromArgs, payload)
                }
            }
        }

    private fun openAppSettings() {
        ActivityStarter.startActivityOrRunFragment(this, Intent().appDetailsSettingsIntent(requireContext()), null)
    }
    /**
     * The tag decides what the positive button does in `onDialogResult`.
     */
    private fun showInfoDialog(tag: String) {
        val dialog = InfoDialog.newInstance(
            InfoDialogRequest(
                message = getString(R.string.text_no_permission),
                positiveButtonLabel = getString(R.string.settings),
                negativeButtonLabel = getString(R.string.close)
            )
        )
        dialog.show(childFragmentManager, tag)
    }

    /**
     * On the rationale dialog, the positive button asks for the permission again. On the settings
     * dialog, it opens the app details screen. Other actions are ignored.
     */
    override fun onDialogResult(fragment: Fragment, result: DialogResult) {
        when {
            fragment.tag == TAG_CAMERA_PERMISSION_REQUEST && result is InfoDialogResult -> {
                val action = result.action
                if (action is InfoDialogResult.Action.PositivePressed) {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        CAMERA_PERMISSION_REQUEST_CODE
                    )
                }
            }

            fragment.tag == TAG_APP_SETTINGS_REQUEST
                    && result is InfoDialogResult
                    && result.action is InfoDialogResult.Action.PositivePressed -> {
                openAppSettings()
            }
        }
    }

    private fun showSourceChooser(context: Context) {
        // This guard keeps a second chooser from opening if `start` runs again while one is
        // already showing.
        if (childFragmentManager.findFragmentByTag(DIALOG_CHOOSE_SOURCE) == null) {
            // The string resource ids double as item ids, and they come back as `itemId` in
            // `onItemSelected`.
            val fragmentSelectDocument = ItemSelectionBottomSheetDialog.createFromIds(
                context,
                listOf(R.string.gallery, R.string.camera),
                0
            )
            fragmentSelectDocument.show(childFragmentManager, DIALOG_CHOOSE_SOURCE)
        }
    }

    /**
     * Any other id is ignored.
     */
    override fun onItemSelected(itemId: Int, tag: String) {
        when (itemId) {
            R.string.gallery -> pickFromGallery()
            R.string.camera -> checkCameraAndOpen()
        }
    }

    private fun checkCameraAndOpen() {
        if (hasCameraPermission()) {
            openCamera()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * If the intent factory returns null, `?: return` leaves the function and no camera is
     * launched.
     */
    private fun openCamera() {
        ActivityStarter.startForResultFromFragment(
            this,
            AppComponent.get().rootIntentFactory.createIntent(
                requireContext(),
                CameraRequest(CameraRequest.Orientation.REAR)
            ) ?: return,
            REQUEST_CODE_CAMERA
        )
    }

    /**
     * Only a successful camera result is delivered. A cancel, or any other request code, only
     * removes this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            val cameraResult = data?.let {
                // On API 33 and up the typed `getSerializableExtra` overload is used. Older
                // versions fall back to the deprecated form with a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra(EXTRA_RESULT, CameraResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializableExtra(EXTRA_RESULT) as? CameraResult
                }
            }!!
            val photoUri = Uri.parse(cameraResult.photoUrl)
            // Any exception from taking the persistable grant is caught, so the photo is delivered
            // either way.
            takePersistableUriPermission(photoUri)

            (parentFragment as PhotoCallback)
                .onPhotoTaken(photoUri, requestCodeFromArgs, payload)
        }

        removeSelf()
    }

    override fun onDestroy() {
        removeSelf()
        super.onDestroy()
    }

    /**
     * The permission state is checked again instead of reading `grantResults`. After a denial, a
     * false rationale flag means the system will no longer prompt, so the user is sent to settings
     * instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (hasCameraPermission()) {
                openCamera()
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showInfoDialog(TAG_CAMERA_PERMISSION_REQUEST)
                } else {
                    showInfoDialog(TAG_APP_SETTINGS_REQUEST)
                }
            }
        }
    }

    private fun takePersistableUriPermission(uri: Uri) {
        try {
            context?.contentResolver?.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: Exception) {
        }
    }

    /**
     * `fragmentManager` is null once the fragment is detached, and then this does nothing.
     */
    @Suppress("DEPRECATION")
    private fun removeSelf() {
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    /**
     * Examples: multiple mode with maxMultiple 5 opens the multi picker limited to 5; -1 opens it
     * unlimited; maxMultiple 1, or single mode, uses the single picker.
     */
    private fun pickFromGallery() {
        if (isMultipleAllowed && maxMultiple != 1) {
            if (maxMultiple == -1) {
                pickMediaLauncher
                    .launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
            } else {
                pickMediaLauncher
                    .launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageAndVideo,
                            maxMultiple
                        )
                    )
            }
        } else
            pickDocumentLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }
}
