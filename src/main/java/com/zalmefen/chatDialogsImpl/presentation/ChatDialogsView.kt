/*
 * Defines the view the presenter drives. It has setters for the search mode, query and active
 * state, the list items, and flags for empty, loading, no-results and error states.
 */
package com.zalmefen.chatDialogsImpl.presentation

import com.zalmefen.chatDialogsImpl.types.SearchMode

interface ChatDialogsView {

  fun setItems(items: List<ChatDialogItem>)

  fun setSearchAvailable(isVisible: Boolean)

  fun setDialogsEmpty(isVisible: Boolean)

  fun setNoResultsVisible(isVisible: Boolean)

  fun setLoadingVisible(isVisible: Boolean)

  fun setSearchMode(searchMode: SearchMode)

  fun setSearchQuery(searchQuery: String)

  fun setListEmpty(isVisible: Boolean)

  fun setSearchActive(isVisible: Boolean)

  fun setEmptyStateVisible(isVisible: Boolean)

  /**
   * Each row is copied field by field from the reducer's ChatDialog, and avatarUrl may be null.
   */
  data class ChatDialogItem(
    val contactId: Long,
    val hasNewMessages: Boolean,
    val avatarUrl: String?,
    val name: String,
    val time: String,
    val lastMessage: String,
    val isOnline: Boolean
  )
}
