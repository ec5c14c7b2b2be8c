/*
 * Update reasons the presenter checks; Init makes the selection switch animate.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class ViewUpdateReason : UpdateReason {
    data object Init : ViewUpdateReason()
}
