package com.zalmefen.navigationMenuImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.utils.logDebug
import navigationmenu.state.NavigationMenuRepository

class GetNavigationMenuToolbarIconType(
  private val dataLocker: DataLocker,
  private val navigationMenuRepository: NavigationMenuRepository
) {

  /**
   * Exceptions from get() reach the caller, but only after the finally block has released the
   * lock.
   */
  suspend fun execute(): Result {
    // Reads the stored menu state while holding the data lock; the lock is always released.
    logDebug(dataLocker, "DataLocker, before lock", "DataStore")
    val navigationMenu = try {
      dataLocker.lock()
      logDebug(dataLocker, "DataLocker, before block", "DataStore")
      val menu = navigationMenuRepository.get()
      logDebug(dataLocker, "DataLocker, after block", "DataStore")
      menu
    } finally {
      logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
    // Only the icon type leaves this method, and it is read after the lock is released.
    // No stored menu yet is the state InitNavigationMenu resets to: the burger.
    return Result(navigationMenu?.toolbarIconType ?: NavigationMenuToolbarHost.ToolbarIconType.BURGER)
  }

  data class Result(val navigationMenuToolbarIconType: NavigationMenuToolbarHost.ToolbarIconType)
}
