/*
 * Creates one BindExecutorCardPresenter for the BindExecutorCardFragment passed in.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation

import com.zalmefen.addOfferImpl.pages.bindExecutorCard.android.BindExecutorCardFragment

interface BindExecutorCardPresenterFactory {
    fun create(fragment: BindExecutorCardFragment): BindExecutorCardPresenter
}
