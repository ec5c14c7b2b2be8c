package com.zalmefen.designSystem.dialogsImpl

import com.zalmefen.R

/** String ids of the media picker sheet (ComposeMediaPickerActivity) and its camera permission dialog. */
object MediaPickerStrings {
    @JvmField val galleryTitle = R.string.design_system_media_picker_gallery
    @JvmField val cameraTitle = R.string.design_system_media_picker_camera
    @JvmField val permissionTitle = R.string.design_system_media_picker_permission_title
    @JvmField val positiveButtonLabel = R.string.design_system_media_picker_permission_positive
    @JvmField val negativeButtonLabel = R.string.design_system_media_picker_permission_negative
}
