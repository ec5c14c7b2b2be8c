/*
 * ViewModelProvider factory that builds a CircleCropRetainObject around the request it stores.
 */
package com.zalmefen.circleCropImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.circleCrop.CircleCropRequest

class CircleCropFactory(
    private val request: CircleCropRequest
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read, so the cast to T holds only for CircleCropRetainObject.
        return CircleCropRetainObject(request) as T
    }
}
