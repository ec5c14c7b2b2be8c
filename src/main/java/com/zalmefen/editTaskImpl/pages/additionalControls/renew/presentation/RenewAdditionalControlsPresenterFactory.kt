package com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation

import com.zalmefen.editTaskImpl.pages.additionalControls.renew.android.RenewAdditionalControlsFragment

/**
 * Builds the renew presenter bound to the given fragment (written from the page's graph).
 */
interface RenewAdditionalControlsPresenterFactory {
    fun create(fragment: RenewAdditionalControlsFragment): RenewAdditionalControlsPresenter
}
