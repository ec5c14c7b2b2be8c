/*
 * Models the screen as loaded content with per-block visibility and text, a network failure
 * carrying its error, or nothing to show yet.
 */
package com.zalmefen.phoneScreenImpl.presentation

import errors2.NetworkError

internal sealed class ScreenState {
    data class Success(
        val titleIsVisible: Boolean,
        val titleDescription: DescriptionInfo,
        val bottomDescription: DescriptionInfo,
        val phoneNumber: String,
        val saveButtonVisible: Boolean
    ) : ScreenState() {
        data class DescriptionInfo(
            val isVisible: Boolean,
            val text: String
        )
    }

    data class Error(val networkError: NetworkError) : ScreenState()

    data object Empty : ScreenState()
}
