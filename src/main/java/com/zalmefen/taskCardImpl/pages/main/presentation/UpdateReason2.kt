/*
 * Update reasons the main presenter tests for: Initial gates the first-render focus handling, and
 * AddOffer gates progress.
 */
package com.zalmefen.taskCardImpl.pages.main.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class UpdateReason2 : UpdateReason {
    data object Initial : UpdateReason2()
    data object AddOffer : UpdateReason2()
}
