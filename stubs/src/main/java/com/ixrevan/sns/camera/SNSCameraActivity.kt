// Stand-ins for the ixrevan SNS SDK's camera screen base and view models (com.ixrevan.sns.camera; missing from the vendored
// SDK): an SDK activity whose shutter takes a picture with the device's camera and hands it to its view model; the photo
// screens' view model also takes a photo picked from the gallery (copied to a file of its own) and opens the gallery
// picker on request. The camera is a device: here it gives a plain picture (a JPEG of one colour, 1280x960), written
// to the app's cache.
package com.ixrevan.sns.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.common.Event
import com.ixrevan.sns.core.presentation.BaseActivity
import java.io.File

abstract class SNSCameraActivity<VM : SNSCameraViewModel> : BaseActivity<VM>() {

    /** The shutter: the camera's picture goes to the view model. */
    fun takePicture() {
        val dir = File(cacheDir, "sns_camera").apply { mkdirs() }
        val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
        val bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        viewModel.onPictureTaken(file)
    }

    fun getLocalizedString(id: Int): String = getString(id)
}

/** A camera screen's view model: the pictures taken. */
open class SNSCameraViewModel : ViewModel() {
    private val picture = MutableLiveData<File>()

    /** The last picture taken (or picked). */
    val pictureTaken: LiveData<File> = picture

    open fun onPictureTaken(file: File) {
        picture.value = file
    }
}

/** A photo screen's view model: a photo may also come from the gallery. */
open class SNSCameraPhotoViewModel : SNSCameraViewModel() {
    private val showPicker = MutableLiveData<Event<Unit>>()

    fun getShowPickerEvent(): LiveData<Event<Unit>> = showPicker

    /** Asks the screen to open the gallery picker. */
    fun showPicker() {
        showPicker.value = Event(Unit)
    }

    /** The gallery's image, copied to a file of the screen's, is taken as the photo. */
    fun onGalleryImagePicked(context: Context, chooserTitle: String, imageUri: Uri) {
        val dir = File(context.cacheDir, "sns_camera").apply { mkdirs() }
        val file = File(dir, "picked_${System.currentTimeMillis()}.jpg")
        val input = context.contentResolver.openInputStream(imageUri) ?: throw IllegalArgumentException("Can't open $imageUri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        onPictureTaken(file)
    }

    /** Shows the last photo again. */
    fun refresh() {
        pictureTaken.value?.let { onPictureTaken(it) }
    }
}
