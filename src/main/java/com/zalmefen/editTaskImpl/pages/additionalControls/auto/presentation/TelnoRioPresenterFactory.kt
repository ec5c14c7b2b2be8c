/*
 * Contract for building a TelnoRioPresenter bound to a given TelnoRioFragment.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation

import com.zalmefen.editTaskImpl.pages.additionalControls.auto.android.TelnoRioFragment

interface TelnoRioPresenterFactory {

    fun create(fragment: TelnoRioFragment): TelnoRioPresenter
}
