/*
 * Creates a SoltaZoPresenter bound to a given SoltaZoFragment.
 */
package com.zalmefen.createTaskImpl.suggests.presentation

import com.zalmefen.createTaskImpl.suggests.android.SoltaZoFragment

interface SoltaZoPresenterFactory {
    fun createPresenter(fragment: SoltaZoFragment): SoltaZoPresenter
}
