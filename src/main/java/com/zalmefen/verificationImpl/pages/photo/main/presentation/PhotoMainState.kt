/*
 * Photo main screen state: either empty, or loaded with an optional avatar URL and a name.
 */
package com.zalmefen.verificationImpl.pages.photo.main.presentation

sealed class PhotoMainState {

    data object Empty : PhotoMainState()

    data class Success(
        val avatarUrl: String?,
        val name: String,
    ) : PhotoMainState()

}
