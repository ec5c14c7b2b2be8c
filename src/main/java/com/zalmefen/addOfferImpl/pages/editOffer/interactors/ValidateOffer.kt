/*
 * Asks the server to validate the current offer draft and maps the answer to Success, Error or
 * HasErrors. The draft comes from GetOfferEditor, and if it returns null a generic network error
 * is returned without any server call. A HasErrors answer is folded into one flag each for
 * description and price plus a single message to show.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import com.zalmefen.addOffer.AddOfferRequest
import errors2.NetworkError
import app.offer.model.OfferEditorEntity

class ValidateOffer(
    private val taskId: Long,
    private val validateOffer: com.zalmefen.network.interactors.solutions.ValidateOffer,
    private val getOfferEditor: GetOfferEditor,
    private val request: AddOfferRequest
) {
    suspend operator fun invoke(): Result {
        val offerEditorEntity: OfferEditorEntity = getOfferEditor() ?: return Result.Error(NetworkError.GenericNetworkError(null))

        // paymentType is 4 only for pay-for-contacts requests and null otherwise. The agreement
        // flag follows the same isCalreRen and isTaskSbr rule that UploadOfferForFree uses.
        val result = validateOffer.execute(
            taskId = taskId,
            id = offerEditorEntity.id,
            description = offerEditorEntity.description,
            executorCardId = offerEditorEntity.selectedCardId,
            proposalPrice = offerEditorEntity.price,
            isSbr = offerEditorEntity.isSbr,
            sendNotificationOnAnotherExecutorIsChosen = offerEditorEntity.sendNotificationOnAnotherExecutorIsChosen,
            paymentType = if (request.isPayForContacts) 4L else null,
            isAgreeCalreRen = if (offerEditorEntity.isCalreRen && offerEditorEntity.isTaskSbr) {
                offerEditorEntity.isAgreeCalreRen
            } else {
                null
            },
        )

        return when (result) {
            is com.zalmefen.network.interactors.solutions.ValidateOffer.Result2.Success -> Result.Success
            is com.zalmefen.network.interactors.solutions.ValidateOffer.Result2.HasErrors -> {
                // Description and Price entries set their flag and replace the message only when
                // they carry one, but any other member name always overwrites it, even with null.
                // For example, a Price entry with message A followed by an unknown entry without
                // one ends as priceInvalid true and message null. A null or empty list gives
                // HasErrors(false, false, null).
                result.listValidateOfferEntity.orEmpty().fold(
                    initial = Result.HasErrors(false, false, null),
                    operation = { acc, entity ->
                        val message = entity.errorMessages.firstOrNull()
                        when (entity.memberName) {
                            "Description" -> acc.copy(
                                descriptionInvalid = true,
                                message = message ?: acc.message
                            )
                            "Price" -> acc.copy(
                                priceInvalid = true,
                                message = message ?: acc.message
                            )
                            else -> acc.copy(
                                message = message
                            )
                        }
                    }
                )
            }
            is com.zalmefen.network.interactors.solutions.ValidateOffer.Result2.Error -> Result.Error(result.networkError)
        }
    }

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
        /**
         * message holds the text left by the last entry that set it, so it can be null even when a
         * flag is true.
         */
        data class HasErrors(
            val descriptionInvalid: Boolean,
            val priceInvalid: Boolean,
            val message: String?
        ) : Result()
    }

    companion object
}
