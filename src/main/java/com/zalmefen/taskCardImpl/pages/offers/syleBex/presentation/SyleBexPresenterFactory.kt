/*
 * Single-method factory, so a lambda can build a SyleBexPresenter for a given SyleBexFragment.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation

import com.zalmefen.taskCardImpl.pages.offers.syleBex.android.SyleBexFragment

fun interface SyleBexPresenterFactory {

    fun createPresenter(fragment: SyleBexFragment): SyleBexPresenter
}
