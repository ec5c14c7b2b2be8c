/*
 * RejectFragment passes itself here and keeps the returned presenter as its lifecycleDelegate.
 */
package com.zalmefen.dalbeDexImpl.pages.reject.presentation

import com.zalmefen.dalbeDexImpl.pages.reject.android.RejectFragment

internal interface RejectPresenterFactory {
    fun createPresenter(fragment: RejectFragment): RejectPresenter
}
