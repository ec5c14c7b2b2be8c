/*
 * Builds a MapPresenter for a fragment; as a fun interface it accepts a lambda.
 */
package com.zalmefen.torteDor.pages.map.presentation

import com.zalmefen.torteDor.pages.map.android.LansaTorFragment

internal fun interface MapPresenterFactory {
    fun create(view: LansaTorFragment): MapPresenter
}
