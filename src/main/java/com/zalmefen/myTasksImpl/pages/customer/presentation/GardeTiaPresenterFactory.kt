package com.zalmefen.myTasksImpl.pages.customer.presentation

import com.zalmefen.myTasksImpl.pages.customer.android.GardeTiaFragment

/**
 * Builds the presenter for the given GardeTiaFragment.
 */
interface GardeTiaPresenterFactory {
    fun create(fragment: GardeTiaFragment): GardeTiaPresenter
}
