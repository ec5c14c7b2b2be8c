/*
 * Passes toolbar reducer state on to a ThreeDsView. Progress changes show or hide the progress
 * indicator, and a Value state sets the view's title from its toolbar field.
 */
package com.zalmefen.cardpaymentImpl.pages.threeDs.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import app.toolbar.ToolbarReducer

class ThreeDsPresenter(
    reducer: ToolbarReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: ThreeDsView
) : ReducerObserver<ToolbarReducer.ToolbarState>(
    reducer,
    lifecycleOwner
) {

  override fun onProgressChanged(isProgress: Boolean) {
    view.setProgressVisible(isProgress)
  }

  override fun onFirstResult(result: ToolbarReducer.ToolbarState, isFirstUpdate: Boolean) {
    when (result) {
      is ToolbarReducer.ToolbarState.Value -> view.setTitle(result.toolbar)
    }
  }

}
