/*
 * Creates the SyvaLinPresenter bound to a given SyvaLinFragment.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation

import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android.SyvaLinFragment

interface SyvaLinPresenterFactory {

    fun create(fragment: SyvaLinFragment): SyvaLinPresenter
}
