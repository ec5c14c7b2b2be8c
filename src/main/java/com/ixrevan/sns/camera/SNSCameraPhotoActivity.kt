/*
 * Adds gallery picking to a camera photo screen built on SNSCameraActivity. An intent extra sets
 * whether the gallery button is shown, and a click on it goes to CameraPhotoHelper. When the view
 * model emits a show-picker event, a PickerLifecycleObserver launches with a timestamp request id.
 * The URI it returns goes to the view model's onGalleryImagePicked. The request id is saved in
 * onSaveInstanceState and read back in onCreate, so the key "last_picker_request_id" must match in
 * both places.
 */
package com.ixrevan.sns.camera

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.android.PickerLifecycleObserver
import com.ixrevan.sns.core.common.ChooserUtils
import com.ixrevan.sns.core.common.openAppSettings
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import androidx.appcompat.app.AlertDialog
import logging.logTag

abstract class SNSCameraPhotoActivity<VM : SNSCameraPhotoViewModel> : SNSCameraActivity<VM>() {

    protected abstract val galleryButton: View?

    private lateinit var pickerObserver: PickerLifecycleObserver

    private fun deliverPickedUri(uri: Uri?) {
        // A null URI produces no view model call.
        if (uri == null) {
            return
        }
        try {
            viewModel.onGalleryImagePicked(
                context = applicationContext,
                chooserTitle = getChooserTitle(),
                imageUri = uri,
            )
        } catch (e: Exception) {
            // Failures are only logged, so the screen stays open and no error reaches the caller.
            logging.e(logTag(this), e.message.orEmpty(), e)
        }
    }

    fun showSettingsDialog() {
        // OK only dismisses the dialog, and the neutral button opens the app settings through
        // openAppSettings.
        AlertDialog.Builder(this)
            .setMessage(getLocalizedString(R.string.sns_camera_settings_message))
            .setPositiveButton(getLocalizedString(R.string.sns_camera_ok), null)
            .setNeutralButton(getLocalizedString(R.string.sns_camera_settings)) { _, _ -> openAppSettings() }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default is false, so the button is hidden unless the launching intent sets this
        // extra to true.
        val galleryAvailable = intent.getBooleanExtra("EXTRA_GALLERY_AVAILABLE", false)
        galleryButton?.apply {
            visibility = if (galleryAvailable) View.VISIBLE else View.GONE
            (this as? ImageView)?.setImageDrawable(SNSMobileSDK.iconHandler.resolveIcon(this@SNSCameraPhotoActivity, SNSIconHandler.SNSCommonIcons.GALLERY.iconName))
            setOnClickListener { CameraPhotoHelper.openGallery(this@SNSCameraPhotoActivity) }
        }

        // Each event opens the picker with a fresh request id
        viewModel.getShowPickerEvent().observe(
            this@SNSCameraPhotoActivity,
        ) {
            // Only events for which getContentIfNotHandled returns content start a launch.
            if (it?.getContentIfNotHandled() != null) {
                // pickerObserver is assigned at the end of onCreate, and this lambda reads it only
                // when LiveData delivers an event, which happens once the activity is started.
                pickerObserver.launch(System.currentTimeMillis().toString())
            }
        }

        val chooserTitle = getChooserTitle()
        val observer = PickerLifecycleObserver(
            registry = activityResultRegistry,
            chooserTitle = ChooserUtils.fromTitle(chooserTitle),
            deliver = { _, uri -> deliverPickedUri(uri) },
        )
        // Restore the pending request so a result delivered after recreation is still accepted
        if (savedInstanceState != null) {
            // A missing key leaves the observer's lastRequestId as it was.
            savedInstanceState.getString("last_picker_request_id")?.let { observer.lastRequestId = it }
        }
        lifecycle.addObserver(observer)
        pickerObserver = observer
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper gets the same request code and grant results after super has run.
        CameraPhotoHelper.handlePermissionsResult(this, requestCode, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When lastRequestId is null, nothing is stored.
        pickerObserver.lastRequestId?.let {
            outState.putString("last_picker_request_id", it)
        }
        super.onSaveInstanceState(outState)
    }

    private fun getChooserTitle(): String {
        return resources.getString(R.string.sns_chooser_title)
    }

    fun refreshPhotos() {
        viewModel.refresh()
    }

    companion object
}
