/*
 * Returns the fragment's RalriDexRetainObject from its ViewModelStore, creating it from the
 * ParentComponent only on the first request.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fenredex.ParentComponent

/**
 * The page's retain object, kept for the fragment across configuration changes.
 */
object RalriDexComponentFactory {

    fun get(fragment: RalriDexFragment, parentComponent: ParentComponent): RalriDexRetainObject =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // create ignores modelClass, so the unchecked cast is right only for the
            // RalriDexRetainObject class requested below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RalriDexRetainObject(parentComponent) as T
        })[RalriDexRetainObject::class.java]
}
