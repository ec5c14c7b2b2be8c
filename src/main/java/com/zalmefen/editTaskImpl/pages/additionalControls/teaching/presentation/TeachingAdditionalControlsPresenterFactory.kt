/*
 * Declares how a TeachingAdditionalControlsPresenter is obtained for a given
 * TeachingAdditionalControlsFragment.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation

import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android.TeachingAdditionalControlsFragment

interface TeachingAdditionalControlsPresenterFactory {
    fun create(fragment: TeachingAdditionalControlsFragment): TeachingAdditionalControlsPresenter
}
