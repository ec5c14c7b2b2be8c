/*
 * Creates the DisabledAccountPresenter that drives a given DisabledAccountFragment.
 */
package com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation

import com.zalmefen.authImpl.authentication.pages.disabledAccount.android.DisabledAccountFragment

interface DisabledAccountPresenterFactory {
    fun createPresenter(view: DisabledAccountFragment): DisabledAccountPresenter
}
