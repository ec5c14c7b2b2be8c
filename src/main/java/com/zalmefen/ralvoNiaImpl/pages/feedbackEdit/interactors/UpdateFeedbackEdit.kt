package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import feedbackrepository.FeedbackEditRepository
import feedbackstate.FeedbackEditState

/**
 * Each update holds the locker for the whole repository write, so text and error updates to the
 * same edit state run one at a time.
 */
internal class UpdateFeedbackEdit(
  private val locker: DataLocker,
  private val repository: FeedbackEditRepository,
) {

  suspend fun updateText(text: String) {
    locker.logDebug("DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      locker.logDebug("DataLocker, before block", "DataStore")
      repository.update { state: FeedbackEditState ->
        state.setText(text)
      }
      locker.logDebug("DataLocker, after block", "DataStore")
    } finally {
      locker.logDebug("DataLocker, before unlock", "DataStore")
      // Runs in finally so the locker is released even when the update throws or the coroutine is
      // cancelled.
      locker.unlock()
      locker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }

  suspend fun updateHasError(hasError: Boolean) {
    locker.logDebug("DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      locker.logDebug("DataLocker, before block", "DataStore")
      repository.update { state: FeedbackEditState ->
        state.setHasError(hasError)
      }
      locker.logDebug("DataLocker, after block", "DataStore")
    } finally {
      locker.logDebug("DataLocker, before unlock", "DataStore")
      locker.unlock()
      locker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }
}
