/*
 * Builds a MainPresenter for a given MainFragment and leaves the wiring of its dependencies to the
 * implementation.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation

import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android.MainFragment

internal interface PresenterFactory {

    fun createPresenter(fragment: MainFragment): MainPresenter
}
