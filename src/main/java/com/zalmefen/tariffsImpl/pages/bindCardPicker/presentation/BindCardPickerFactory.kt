/*
 * Creates the picker presenter for a given fragment.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation

import com.zalmefen.tariffsImpl.pages.bindCardPicker.android.BindCardPickerFragment

internal interface BindCardPickerFactory {
    fun createPresenter(fragment: BindCardPickerFragment): BindCardPickerPresenter
}
