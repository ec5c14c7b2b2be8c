/*
 * Dismisses the menu fragment as soon as the sheet reaches the collapsed, hidden or half-expanded
 * state. With peek height 0 set on show, any drag out of expanded closes the dialog.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android

import android.annotation.SuppressLint
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class DismissOnStateCallback(private val fragment: BottomSheetChatMenuDialogFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    // do nothing
  }

  /**
   * Only three states are handled, and every other state is left as is.
   */
  @SuppressLint("SwitchIntDef")
  override fun onStateChanged(view: View, state: Int) {
    when (state) {
      BottomSheetBehavior.STATE_COLLAPSED,
      BottomSheetBehavior.STATE_HIDDEN,
      BottomSheetBehavior.STATE_HALF_EXPANDED -> {
        fragment.dismiss()
      }
      else -> {
        // do nothing
      }
    }
  }
}
