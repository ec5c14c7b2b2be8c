/*
 * Builds the address page presenter for a given TaskAddressFragment instance.
 */
package com.zalmefen.editTaskImpl.pages.address.presentation

import com.zalmefen.editTaskImpl.pages.address.android.TaskAddressFragment

interface TaskAddressPresenterFactory {
    fun createPresenter(fragment: TaskAddressFragment): TaskAddressPresenter
}
