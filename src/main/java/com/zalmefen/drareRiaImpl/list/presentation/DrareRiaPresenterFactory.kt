/*
 * Contract for obtaining a DrareRiaPresenter bound to a given DrareRiaFragment.
 */
package com.zalmefen.drareRiaImpl.list.presentation

import com.zalmefen.drareRiaImpl.list.android.DrareRiaFragment

interface DrareRiaPresenterFactory {

    fun createPresenter(fragment: DrareRiaFragment): DrareRiaPresenter
}
