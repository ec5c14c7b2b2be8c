/*
 * Builds an EditTaskPresenter bound to a given EditTaskFragment.
 */
package com.zalmefen.editTaskImpl.presentation

import com.zalmefen.editTaskImpl.android.EditTaskFragment

interface EditTaskPresenterFactory {
    fun create(fragment: EditTaskFragment): EditTaskPresenter
}
