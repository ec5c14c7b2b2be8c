/*
 * Builds the presenter for a given single-select fragment instance.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.presentation

import com.zalmefen.editTaskImpl.pages.singleSelect.android.SingleSelectFragment

interface SingleSelectPresenterFactory {
    fun createPresenter(fragment: SingleSelectFragment): SingleSelectPresenter
}
