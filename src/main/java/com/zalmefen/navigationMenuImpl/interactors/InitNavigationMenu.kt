/*
 * Resets the stored navigation state to its starting values: the burger toolbar icon with no
 * notification badge, and a current-screen entity built from null. Both entities are saved while
 * DataLocker is locked, the same lock GetNavigationMenuToolbarIconType holds while reading the
 * menu.
 */
package com.zalmefen.navigationMenuImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.utils.logDebug
import navigationmenu.state.CurrentScreenEntity
import navigationmenu.state.CurrentScreenRepository
import navigationmenu.state.NavigationMenuEntity
import navigationmenu.state.NavigationMenuRepository

class InitNavigationMenu(
  private val dataLocker: DataLocker,
  private val navigationMenuRepository: NavigationMenuRepository,
  private val currentScreenRepository: CurrentScreenRepository
) {

  suspend fun execute() {
    val navigationMenu = NavigationMenuEntity(
      toolbarIconType = NavigationMenuToolbarHost.ToolbarIconType.BURGER,
      showNotificationBadge = false
    )
    val currentScreen = CurrentScreenEntity(null)
    // Stores the initial menu state while holding the data lock; the lock is always released.
    logDebug(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      logDebug(dataLocker, "DataLocker, before block", "DataStore")
      navigationMenuRepository.save(navigationMenu)
      // If the menu save throws, this save is skipped and the finally block still releases the
      // lock.
      currentScreenRepository.save(currentScreen)
      logDebug(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
