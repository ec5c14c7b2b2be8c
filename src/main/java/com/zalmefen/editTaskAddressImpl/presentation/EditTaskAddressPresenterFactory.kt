/*
 * Declares one method that builds an EditTaskAddressPresenter for a given EditTaskAddressFragment.
 */
package com.zalmefen.editTaskAddressImpl.presentation

import com.zalmefen.editTaskAddressImpl.android.EditTaskAddressFragment

interface EditTaskAddressPresenterFactory {
    fun createPresenter(fragment: EditTaskAddressFragment): EditTaskAddressPresenter
}
