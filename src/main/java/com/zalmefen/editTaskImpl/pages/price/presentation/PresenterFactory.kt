/*
 * Creates a TaskPricePresenter bound to a given TaskPriceFragment.
 */
package com.zalmefen.editTaskImpl.pages.price.presentation

import com.zalmefen.editTaskImpl.pages.price.android.TaskPriceFragment

interface PresenterFactory {
    fun createPresenter(fragment: TaskPriceFragment): TaskPricePresenter
}
