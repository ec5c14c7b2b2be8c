/*
 * Declares how a RegionFragment obtains its RegionPresenter through a single create call.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation

import com.zalmefen.zenreRiaSettingsImpl.pages.region.android.RegionFragment

interface RegionPresenterFactory {

    fun create(fragment: RegionFragment): RegionPresenter
}
