/*
 * Deletes a photo remotely by id and, only after that succeeds, removes it from local storage for
 * the named control.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.network.interactors.service.DeleteContent
import errors2.NetworkError

class DeleteTaskPhoto(
    private val deleteContent: DeleteContent,
    private val removeImageFromStorage: RemoveImageFromStorage,
) {
    suspend fun execute(imageId: Long, controlName: String): Result {
        // On a network error, local removal is skipped, so the stored image stays and Failed
        // carries the error.
        return when(val deleteContentResult = this.deleteContent.execute(imageId)) {
            is DeleteContent.Result.Success -> {
                // Removal reports only Success, so this branch always maps to Success.
                when(this.removeImageFromStorage.invoke(controlName = controlName, id = imageId)) {
                    RemoveImageFromStorage.Result2.Success -> Result.Success
                }
            }
            is DeleteContent.Result.Error -> Result.Failed(error = deleteContentResult.networkError)
        }
    }


    sealed interface Result {
        data object Success : Result
        data class Failed(val error: NetworkError) : Result
    }
}
