/*
 * Builds the new-card screen state in one suspending pass. It reads the stored card from the
 * repository while the data locker is held, then combines it with texts from the card payment init
 * info, amounts from the init info and the current validation errors. The lock is released in a
 * finally block, so it is freed even when the read fails.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.interactors

import com.zalmefen.cardpaymentImpl.pages.newCard.data.InitInfo
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import app.cardinit.CardPaymentInitInfo
import payment.CardRepository

class NewCardReducer(
    private val cardPaymentInitInfo: CardPaymentInitInfo,
    private val dataLocker: DataLocker,
    private val repository: CardRepository,
    private val initInfo: InitInfo,
    private val validationErrors: Container<MutableList<UploadNewCard.ValidationError>>,
) :
    BaseReducer<NewCardReducer.NewCardState>() {

    /**
     * Value is the only subtype, so every reduction yields a full snapshot of all screen fields
     * rather than a partial update.
     */
    sealed class NewCardState {
        data class Value(
            val toolbar:String,
            val title: String,
            val description: String?,
            val paymentAmount:Int,
            val insurancePrice:Long,
            val cardNumber: String,
            val isCardNumberValid: Boolean,
            val isExpirationDateValid: Boolean,
            val isSecureCodeValid: Boolean,
        ) : NewCardState()

    }

    override suspend fun reduceState(): NewCardState {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")

        val cardInfo = try {
            dataLocker.lock()

            dataLocker.logDebug("DataLocker, before block", "DataStore")

            // The non-null assertion turns a missing card into a NullPointerException, and the
            // finally block still unlocks before that exception propagates.
            val result = repository.get()!!

            dataLocker.logDebug("DataLocker, after block", "DataStore")

            result
        } finally {
            // Runs on both the normal and the exceptional exit, pairing each lock call with one
            // unlock.
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")

            dataLocker.unlock()

            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // Read outside the locked section, and taken as it is at this moment; an empty list leaves
        // all three flags below false.
        val validationErrorsList = validationErrors.getValue()

        val toolbar = cardPaymentInitInfo.toolbar

        val title = cardPaymentInitInfo.newCardTitle

        val description = cardPaymentInitInfo.newCardDescription

        val paymentAmount = initInfo.paymentAmount

        val insurancePrice = initInfo.insurancePrice

        // Only the card number is taken from the stored card.
        val cardNumber = cardInfo.number

        // Each flag is set when an error of the matching kind is present.
        val isCardNumberValid =
            validationErrorsList.any { it is UploadNewCard.ValidationError.WrongCardNumberLengthError }

        val isExpirationDateValid =
            validationErrorsList.any { it is UploadNewCard.ValidationError.WrongExpirationDateError }

        val isSecureCodeValid =
            validationErrorsList.any { it is UploadNewCard.ValidationError.WrongSecurityCodeLengthError }

        return NewCardState.Value(
            toolbar = toolbar,
            title = title,
            description = description,
            paymentAmount = paymentAmount,
            insurancePrice = insurancePrice,
            cardNumber = cardNumber,
            isCardNumberValid = isCardNumberValid,
            isExpirationDateValid = isExpirationDateValid,
            isSecureCodeValid = isSecureCodeValid,
        )
    }

}
