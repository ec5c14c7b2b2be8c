/*
 * Creates a MainPresenter bound to a given MainFragment.
 */
package com.zalmefen.taskCardImpl.pages.main.presentation

import com.zalmefen.taskCardImpl.pages.main.android.MainFragment

interface MainPresenterFactory {
    fun createPresenter(fragment: MainFragment): MainPresenter
}
