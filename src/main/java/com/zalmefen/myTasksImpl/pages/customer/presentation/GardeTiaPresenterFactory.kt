package com.zalmefen.myTasksImpl.pages.customer.presentation

import com.zalmefen.myTasksImpl.pages.customer.android.GardeTiaFragment

/**
 * Builds the presenter for the given GardeTiaFragment.
 */
internal interface GardeTiaPresenterFactory {
    fun create(fragment: GardeTiaFragment): GardeTiaPresenter
}
