/*
 * Sealed update reason for the limited cart screen, with Init as its only state.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class LimitedCartState : UpdateReason {
  data object Init : LimitedCartState()
}
