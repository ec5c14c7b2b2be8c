// verification-camera: the SNS SDK's gallery helper of its photo screens (com.ixrevan.sns.camera.CameraPhotoHelper;
// missing from the vendored SDK): the gallery opens once the app may read the device's images (asked first when it may
// not); refused, the screen offers the app's settings.
package com.ixrevan.sns.camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object CameraPhotoHelper {
    private const val REQUEST_GALLERY = 3401
    private val PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    fun openGallery(activity: SNSCameraPhotoActivity<*>) {
        if (ContextCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            activity.viewModel.showPicker()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), REQUEST_GALLERY)
        }
    }

    fun handlePermissionsResult(activity: SNSCameraPhotoActivity<*>, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_GALLERY) return
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            activity.viewModel.showPicker()
        } else {
            activity.showSettingsDialog()
        }
    }
}
