package com.zalmefen.ixtaRoImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.ixtaRo.IxtaRoRequest

class IxtaRoRetainObjectFactory(private val request: IxtaRoRequest?) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the cast is unchecked, so only use this factory for
     * IxtaRoRetainObject.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IxtaRoRetainObject(request) as T
    }
}
