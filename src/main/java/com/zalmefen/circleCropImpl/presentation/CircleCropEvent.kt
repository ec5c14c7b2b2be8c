package com.zalmefen.circleCropImpl.presentation

import actions.ViewAction

/**
 * Actions sent to the view: show an image URI, or open the media picker.
 */
sealed class CircleCropEvent : ViewAction {
    data class ShowImageUri(val imageUri: String) : CircleCropEvent()
    data class ShowMediaPicker(val openCamera: Boolean): CircleCropEvent()
}
