// Stand-ins for the ixrevan SNS SDK's error screens' view models and their factories (com.ixrevan.sns.presentation.screen
// .error.init/common/network; missing from the vendored SDK): each keeps what the user asked of the screen for the SDK's
// host activity: to go back, to open a link, to retry.
package com.ixrevan.sns.presentation.screen.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The base of the error screens' view models: the user's requests. */
open class SNSErrorViewModel : ViewModel() {
    /** Set when the user leaves the error screen. */
    val backRequested = MutableLiveData(false)

    /** The last link the user tapped in the screen's text. */
    val openedLink = MutableLiveData<String>()

    /** Set when the user asks to repeat what failed. */
    val retryRequested = MutableLiveData(false)

    fun goBack() {
        backRequested.value = true
    }

    fun onLinkClicked(url: String) {
        openedLink.value = url
    }

    fun retry() {
        retryRequested.value = true
    }
}

/** Builds a screen's view model. */
open class SNSErrorViewModelFactory<VM : SNSErrorViewModel>(private val make: () -> VM) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = make() as T
}
