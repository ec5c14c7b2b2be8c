/*
 * Sends the cached ixtaRo text to the server, then uploads the selected subcategories, and reports
 * one UploadResult for both steps. The text is read while dataLocker is held, and the lock is
 * released before any network call, so the requests run without the lock. A failed save returns
 * its error at once and skips the subcategory upload. On success, the returned profile refreshes
 * the profile cache first.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors

import app.verification.VerificationCacheRepository
import app.profile.edit.EditState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveIxtaRo
import com.zalmefen.utils.DataLockLogger
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UploadSelectedSubcategories
import errors2.NetworkError
import profile.UpdateCurrentProfileCache

class UploadIxtaRo(
    private val saveIxtaRo: SaveIxtaRo,
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val uploadSelectedSubcategories: UploadSelectedSubcategories
) {

    /**
     * UploadSuccess means both the save and the subcategory upload succeeded. Error carries the
     * NetworkError of whichever step failed first.
     */
    sealed class UploadResult {
        object UploadSuccess : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    suspend fun execute(): UploadResult {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val cachedIxtaRoText = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A cache state that is not EditState.Data makes this cast throw. The finally block
            // still unlocks, and the exception leaves execute.
            val text = (repository.get() as EditState.Data).ixtaRo.ixtaRoText
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            text
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val saveResult = saveIxtaRo.execute(cachedIxtaRoText)

        when(saveResult) {
            is SaveIxtaRo.Result.Success -> {
                // The saved profile updates the profile cache; execution continues to the
                // subcategory upload.
                updateCurrentProfileCache.execute(saveResult.profileResponse)
            }
            is SaveIxtaRo.Result.Error -> {
                return UploadResult.Error(saveResult.networkError)
            }
        }

        val uploadInterestsResult = uploadSelectedSubcategories.execute()
        // The subcategory result maps one to one: Done becomes UploadSuccess, and Error keeps its
        // NetworkError.
        return when (uploadInterestsResult) {
            is UploadSelectedSubcategories.UploadResult.Done -> UploadResult.UploadSuccess
            is UploadSelectedSubcategories.UploadResult.Error -> UploadResult.Error(uploadInterestsResult.networkError)
        }
    }

}
