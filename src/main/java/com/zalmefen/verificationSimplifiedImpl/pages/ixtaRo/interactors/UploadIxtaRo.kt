package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors

import ixtaro.IxtaRoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveIxtaRo
import com.zalmefen.utils.DataLockLogger
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UploadSelectedSubcategories
import network.NetworkError
import profile.UpdateCurrentProfileCache

internal class UploadIxtaRo(
    private val saveIxtaRo: SaveIxtaRo,
    private val dataLocker: DataLocker,
    private val repository: IxtaRoRepository,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val uploadSelectedSubcategories: UploadSelectedSubcategories
) {

    sealed class UploadResult {
        object UploadSuccess : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    /**
     * Sends the stored text, then the selected subcategories. A network error on the text returns
     * before subcategories are sent; otherwise the result comes from the subcategory upload.
     */
    suspend fun execute(): UploadResult {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val cachedIxtaRoText = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val text = repository.read().text
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            text
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // The lock covers only the read, so it is not held during the network calls below.
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val saveResult = saveIxtaRo.execute(cachedIxtaRoText)

        when(saveResult) {
            is SaveIxtaRo.SaveResult.ApiErrorResult -> {
                // An API error only updates the profile cache; execution continues to the
                // subcategory upload instead of returning Error.
                updateCurrentProfileCache.update(saveResult.apiError)
            }
            is SaveIxtaRo.SaveResult.NetworkErrorResult -> {
                return UploadResult.Error(saveResult.networkError)
            }
        }

        val uploadInterestsResult = uploadSelectedSubcategories.execute()
        return when (uploadInterestsResult) {
            is UploadSelectedSubcategories.UploadResult.Done -> UploadResult.UploadSuccess
            is UploadSelectedSubcategories.UploadResult.Failure -> UploadResult.Error(uploadInterestsResult.networkError)
        }
    }

}
