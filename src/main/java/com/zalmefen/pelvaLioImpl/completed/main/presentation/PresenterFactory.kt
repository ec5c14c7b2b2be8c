/*
 * Creates the presenter bound to a given EvlaViaFragment.
 */
package com.zalmefen.pelvaLioImpl.completed.main.presentation

import com.zalmefen.pelvaLioImpl.completed.main.android.EvlaViaFragment

interface PresenterFactory {
    fun createPresenter(fragment: EvlaViaFragment): EvlaViaPresenter
}
