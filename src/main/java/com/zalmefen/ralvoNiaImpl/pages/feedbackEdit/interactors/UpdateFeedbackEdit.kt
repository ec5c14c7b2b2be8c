/*
 * Writes one field at a time of the stored feedback-edit entity, with one method for text and one
 * for the error flag. Each method brackets the repository update between lock and unlock calls on
 * the shared locker and logs every step under the DataStore tag.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import feedbackeditdata.FeedbackEditRepository
import feedback.edit.FeedbackEditEntity

class UpdateFeedbackEdit(
  private val locker: DataLocker,
  private val repository: FeedbackEditRepository,
) {

  suspend fun updateText(text: String) {
    locker.logDebug("DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      locker.logDebug("DataLocker, before block", "DataStore")
      // The block receives the entity as its receiver and assigns only text.
      repository.update {
        this.text = text
      }
      locker.logDebug("DataLocker, after block", "DataStore")
    } finally {
      locker.logDebug("DataLocker, before unlock", "DataStore")
      locker.unlock()
      locker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }

  suspend fun updateHasError(hasError: Boolean) {
    locker.logDebug("DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      locker.logDebug("DataLocker, before block", "DataStore")
      repository.update {
        this.hasError = hasError
      }
      locker.logDebug("DataLocker, after block", "DataStore")
    } finally {
      locker.logDebug("DataLocker, before unlock", "DataStore")
      locker.unlock()
      locker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }
}
