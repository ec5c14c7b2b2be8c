/*
 * Reasons for map updates; UpdateAfterPositionChanged makes MapPresenter skip its camera move.
 */
package com.zalmefen.torteDor.pages.map.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class MapUpdate : UpdateReason {
    data object UpdateAfterPositionChanged : MapUpdate()
}
