/*
 * Defines Init, the update reason the presenter renders without animation.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.presentation

import com.zalmefen.presentation.updater.UpdateReason2

sealed class GarneNoUpdateReason : UpdateReason2 {
  data object Init : GarneNoUpdateReason()
}
