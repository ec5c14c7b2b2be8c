/*
 * Builds the edit presenter for a given edit fragment.
 */
package com.zalmefen.drareRiaImpl.edit.presentation

import com.zalmefen.drareRiaImpl.edit.android.EvlaVanFragment

interface EvlaVanPresenterFactory {
    fun create(fragment: EvlaVanFragment): EvlaVanPresenter
}
