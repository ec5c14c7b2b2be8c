/*
 * Builds a DalbeDexPresenter for a given DalbeDexFragment instance.
 */
package com.zalmefen.dalbeDexImpl.presentation

import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment

internal interface DalbeDexPresenterFactory {

    fun create(fragment: DalbeDexFragment): DalbeDexPresenter
}
