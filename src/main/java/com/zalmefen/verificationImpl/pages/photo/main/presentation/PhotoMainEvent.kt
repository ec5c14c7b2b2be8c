/*
 * User actions on the photo main screen: tapping upload or continue.
 */
package com.zalmefen.verificationImpl.pages.photo.main.presentation

sealed class PhotoMainEvent {
    data object OnUploadClick : PhotoMainEvent()
    data object OnContinueClick : PhotoMainEvent()
}
