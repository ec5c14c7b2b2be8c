/*
 * Creates a DetailsPresenter bound to a given DetailsFragment, so the fragment never builds its
 * presenter itself.
 */
package com.zalmefen.taskCardImpl.pages.details.presentation

import com.zalmefen.taskCardImpl.pages.details.android.DetailsFragment

interface DetailsPresenterFactory {
    fun createPresenter(view: DetailsFragment): DetailsPresenter
}
