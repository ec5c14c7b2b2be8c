/*
 * Draws the chat dialog list from the reducer's state onto a ChatDialogsView. The presenter is a
 * ReducerObserver, so each state arrives through onFirstResult, and only the Success state is
 * drawn. renderLoaded sends the search settings to the view, then filters the dialogs by the
 * query, maps each match to a ChatDialogItem and sets the list and its visibility flags.
 */
package com.zalmefen.chatDialogsImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.chatDialogsImpl.interactors.ChatDialogsReducer
import presentation.observer.ReducerObserver

class ChatDialogsPresenter(
  reducer: ChatDialogsReducer,
  lifecycleOwner: LifecycleOwner,
  private val view: ChatDialogsView
) : ReducerObserver<ChatDialogsReducer.ChatDialogsState>(reducer, lifecycleOwner) {

  override fun onFirstResult(
    result: ChatDialogsReducer.ChatDialogsState,
    isFirstUpdate: Boolean
  ) {
    // States other than Success leave the view as this method found it.
    when (result) {
      is ChatDialogsReducer.ChatDialogsState.Success -> {
        renderLoaded(result)
      }
      else -> Unit
    }
  }

  private fun renderLoaded(result: ChatDialogsReducer.ChatDialogsState.Success) {
    view.setSearchMode(result.searchMode)
    view.setSearchQuery(result.searchQuery)
    // Search counts as active whenever the query is non-empty, whatever the searchMode is.
    view.setSearchActive(result.searchQuery.isNotEmpty())

    val items = result.chatDialogs
      .asSequence()
      .filter { it.matchesSearch(result) }
      .map { it.toItem() }
      .toList()

    view.setItems(items)
    // setListEmpty uses the filtered list and setDialogsEmpty uses the unfiltered one, so with 5
    // dialogs and no match for "zz" the list is empty while dialogs are not.
    view.setListEmpty(items.isEmpty())
    view.setDialogsEmpty(result.chatDialogs.isEmpty())
    view.setLoadingVisible(result.hasProgress)
    view.setSearchAvailable(result.hasSwipeRefreshProgress)
    // The empty state needs both a connection error and nothing shown, so cached items stay
    // visible during an error.
    view.setEmptyStateVisible((result.hasSocketConnectionError || result.hasApiConnectionError) && items.isEmpty())
    view.setNoResultsVisible(result.hasApiConnectionError && items.isEmpty())
  }

  private fun ChatDialogsReducer.ChatDialogsState.Success.ChatDialog.matchesSearch(
    result: ChatDialogsReducer.ChatDialogsState.Success
  ): Boolean {
    // An empty query matches every dialog, and matching ignores case, so "ann" matches "Anna" in
    // the name or the last message.
    return result.searchQuery.isEmpty() ||
        name.contains(result.searchQuery, ignoreCase = true) ||
        lastMessage.contains(result.searchQuery, ignoreCase = true)
  }

  private fun ChatDialogsReducer.ChatDialogsState.Success.ChatDialog.toItem(): ChatDialogsView.ChatDialogItem {
    return ChatDialogsView.ChatDialogItem(
      contactId = contactId,
      hasNewMessages = hasNewMessages,
      avatarUrl = avatarUrl,
      name = name,
      time = time,
      lastMessage = lastMessage,
      isOnline = isOnline
    )
  }
}
