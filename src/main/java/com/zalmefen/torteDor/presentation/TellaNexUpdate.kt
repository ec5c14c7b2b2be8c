/*
 * Update reasons for this screen. The presenter skips the filter animation for InitialUpdate.
 */
package com.zalmefen.torteDor.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class TellaNexUpdate : UpdateReason {

    data object InitialUpdate : TellaNexUpdate()
}
