/*
 * Builds a FinishDialogPresenter for a given select-is-completed fragment dialog.
 */
package cyvotec

import com.zalmefen.pelvaLioImpl.selectIsCompleted.android.FinishTaskSelectIsCompletedFragmentDialog

interface FinishDialogPresenterFactory {

    fun create(fragment: FinishTaskSelectIsCompletedFragmentDialog): FinishDialogPresenter
}
