/*
 * Factory that lets ViewModelProvider build CitizenshipCheckRetainObject from the given parent
 * component.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import docvalidationdi.DalbeDexParentComponent

internal class CitizenshipCheckRetainObjectProviderFactory(
    private val parentComponent: DalbeDexParentComponent,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the unchecked cast holds only when
        // CitizenshipCheckRetainObject is the class requested.
        return CitizenshipCheckRetainObject(parentComponent) as T
    }
}
