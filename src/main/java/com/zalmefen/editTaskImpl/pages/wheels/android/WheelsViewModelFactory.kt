/*
 * Creates a WheelsViewModel holding the given request and returns it whatever modelClass asks for;
 * the cast fits the WheelsViewModel lookup in WheelsFragment.
 */
package com.zalmefen.editTaskImpl.pages.wheels.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest

class WheelsViewModelFactory(
    private val request: WheelsRequest
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WheelsViewModel(
            request = request
        ) as T
    }
}
