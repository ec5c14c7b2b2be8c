/*
 * Lets ViewModelProvider build a PhoneNumberRetainObject that carries the request; create ignores
 * modelClass and casts whatever it builds.
 */
package com.zalmefen.phoneScreenImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.phoneScreen.PhoneNumberRequest

class PhoneNumberRetainObjectFactory(
    private val request: PhoneNumberRequest
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PhoneNumberRetainObject(request = request) as T
    }
}
