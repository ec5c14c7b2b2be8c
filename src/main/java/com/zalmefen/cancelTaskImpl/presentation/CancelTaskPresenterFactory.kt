/*
 * Creates a CancelTaskPresenter bound to the given CancelTaskFragment.
 */
package com.zalmefen.cancelTaskImpl.presentation

import com.zalmefen.cancelTaskImpl.android.CancelTaskFragment

interface CancelTaskPresenterFactory {
    fun createPresenter(cancelTaskFragment: CancelTaskFragment): CancelTaskPresenter
}
