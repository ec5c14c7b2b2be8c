/*
 * Edits the stored complaint-reason choice: each public method passes one small change to
 * editEntity, which takes the DataLocker lock, reads the OtherReasonSelection from the repository,
 * applies the change, saves it and unlocks in a finally block. Picking the other option clears
 * every listed reason, and picking a listed reason clears the other option.
 */
package com.zalmefen.taskCardImpl.features.complaint.interactors

import cancelreasons.OtherReasonSelection
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.data.taskcomplaint.TaskComplaintRepository

class UpdateReason(
    private val dataLocker: DataLocker,
    private val repository: TaskComplaintRepository,
) {

    suspend fun selectDefault() {
        editEntity(::markDefaultSelected)
    }

    suspend fun selectReason(reasonCode: String) {
        editEntity { selectByReason(reasonCode, it) }
    }

    suspend fun setOtherReason(text: String) {
        editEntity { setOtherText(text, it) }
    }

    suspend fun clearReason() {
        editEntity(::clearSelection)
    }

    // Loads the entity, applies the change and saves it while holding the data lock.
    private suspend fun editEntity(block: (OtherReasonSelection) -> Unit) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity returns at once with nothing saved, and the finally block still
            // unlocks.
            val entity = repository.get() ?: return
            block(entity)
            repository.save(entity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private fun markDefaultSelected(entity: OtherReasonSelection) {
        // With a null otherReason, only the listed reasons are cleared.
        entity.otherReason?.isSelected = true
        entity.reasons.forEach { it.isSelected = false }
    }

    private fun selectByReason(code: String, entity: OtherReasonSelection) {
        entity.otherReason?.isSelected = false
        // Codes are compared exactly: with codes A and B and input B, A becomes false and B true.
        // An unknown code leaves nothing selected, and duplicate codes would all be selected.
        entity.reasons.forEach { it.isSelected = it.code == code }
    }

    private fun setOtherText(value: String, entity: OtherReasonSelection) {
        // Only the text changes; which reason is selected stays as it was.
        entity.otherReasonText = value
    }

    private fun clearSelection(entity: OtherReasonSelection) {
        entity.otherReason?.isSelected = false
        entity.reasons.forEach { it.isSelected = false }
    }
}
