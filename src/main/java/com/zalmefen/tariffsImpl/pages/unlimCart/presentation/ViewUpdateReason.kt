/*
 * Update reason whose Init case makes the presenter skip animations.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class ViewUpdateReason : UpdateReason {

    data object Init : ViewUpdateReason()
}
