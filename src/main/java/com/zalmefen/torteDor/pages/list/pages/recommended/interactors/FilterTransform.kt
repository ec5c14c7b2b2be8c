/*
 * Emits a single Unit value to the receiving flow collector.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.filterTransform() {
  this.emit(Unit)
}
