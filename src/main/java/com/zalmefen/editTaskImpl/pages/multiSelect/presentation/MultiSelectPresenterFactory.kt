/*
 * Creates a MultiSelectPresenter bound to a given MultiSelectFragment as its view.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.presentation

import com.zalmefen.editTaskImpl.pages.multiSelect.android.MultiSelectFragment

interface MultiSelectPresenterFactory {
    fun create(view: MultiSelectFragment): MultiSelectPresenter
}
