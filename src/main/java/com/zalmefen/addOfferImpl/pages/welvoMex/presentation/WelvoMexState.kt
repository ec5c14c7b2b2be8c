/*
 * Declares the page's only update reason, Init, used on every view connection.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.presentation

import com.zalmefen.presentation.updater.UpdateReason2

sealed class WelvoMexState : UpdateReason2 {
    data object Init : WelvoMexState()
}
