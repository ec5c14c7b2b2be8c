/*
 * Abstracts creating a CloseTaskPrinoRioPresenter for a given CloseTaskPrinoRioFragment;
 * implementations decide how its dependencies are supplied.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation

import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android.CloseTaskPrinoRioFragment

interface CloseTaskPrinoRioPresenterFactory {
    fun createPresenter(fragment: CloseTaskPrinoRioFragment): CloseTaskPrinoRioPresenter
}
