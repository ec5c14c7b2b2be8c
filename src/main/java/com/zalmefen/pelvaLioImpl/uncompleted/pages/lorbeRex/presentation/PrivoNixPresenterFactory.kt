/*
 * Creates a PrivoNixPresenter bound to the given PrivoNixFragment.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation

import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android.PrivoNixFragment

interface PrivoNixPresenterFactory {

    fun create(fragment: PrivoNixFragment): PrivoNixPresenter
}
