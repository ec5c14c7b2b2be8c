// Stand-ins for the ixrevan SNS SDK's base view model and its event (com.ixrevan.sns.core.presentation.base; missing from
// the vendored SDK): a screen's view model on the SDK's common repository, with the stream of its one-off events (an error
// its screen shows).
package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.data.source.common.CommonRepository

open class BaseViewModel(commonRepository: CommonRepository) : ViewModel() {
    private val events = MutableLiveData<Resource>()

    fun events(): MutableLiveData<Resource> = events
}

/** An event of a screen: the error it shows, if any. */
class Resource(val error: Exception? = null)
