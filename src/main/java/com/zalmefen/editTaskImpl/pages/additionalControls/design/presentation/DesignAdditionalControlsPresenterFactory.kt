/*
 * Declares how a DesignAdditionalControlsPresenter is created for a given
 * DesignAdditionalControlsFragment.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation

import com.zalmefen.editTaskImpl.pages.additionalControls.design.android.DesignAdditionalControlsFragment

interface DesignAdditionalControlsPresenterFactory {
    fun createPresenter(fragment: DesignAdditionalControlsFragment): DesignAdditionalControlsPresenter
}
