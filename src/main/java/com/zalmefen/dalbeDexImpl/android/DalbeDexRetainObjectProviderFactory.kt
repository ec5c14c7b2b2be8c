package com.zalmefen.dalbeDexImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.dalbeDex.DalbeDexRequest

internal class DalbeDexRetainObjectProviderFactory(
    private val request: DalbeDexRequest,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: the cast holds only when DalbeDexRetainObject itself is
        // requested.
        return DalbeDexRetainObject(request) as T
    }
}
