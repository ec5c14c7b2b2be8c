/*
 * Implements ScreenLifecycle with onStart and onStop that do nothing.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation

import presentation.observer.ScreenLifecycle

class LifecycleNoOpListener : ScreenLifecycle {
  override fun onStop() = Unit

  override fun onStart() = Unit
}
