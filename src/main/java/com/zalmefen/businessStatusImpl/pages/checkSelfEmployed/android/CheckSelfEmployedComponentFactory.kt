/*
 * Returns the fragment's CheckSelfEmployedRetainObject from the fragment's ViewModelStore,
 * building it from the given ParentComponent only when the store holds none yet.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fenredex.ParentComponent

/**
 * The page's retain object, kept for the fragment across configuration changes.
 */
object CheckSelfEmployedComponentFactory {

    fun getRetainObject(fragment: CheckSelfEmployedFragment, parentComponent: ParentComponent): CheckSelfEmployedRetainObject =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // create ignores modelClass and always builds CheckSelfEmployedRetainObject, so the
            // unchecked cast holds only for the class requested below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CheckSelfEmployedRetainObject(parentComponent) as T
        })[CheckSelfEmployedRetainObject::class.java]
}
