/*
 * Emits one Unit to the collector and ignores both Unit arguments.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.executeTransform(first: Unit, second: Unit) {
  this.emit(Unit)
}
