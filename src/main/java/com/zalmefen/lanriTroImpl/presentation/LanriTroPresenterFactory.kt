/*
 * Builds a LanriTroPresenter bound to the given LanriTroFragment.
 */
package com.zalmefen.lanriTroImpl.presentation

import com.zalmefen.lanriTroImpl.android.LanriTroFragment

interface LanriTroPresenterFactory {
    fun create(
        fragment: LanriTroFragment
    ): LanriTroPresenter
}
