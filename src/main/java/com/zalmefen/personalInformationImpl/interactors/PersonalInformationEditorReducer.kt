/*
 * Builds the screen state for editing personal information from the draft in the editing
 * repository, checked against the saved copy. reduceState takes the data lock and reads the draft.
 * It returns Empty when there is no draft. Otherwise it maps the draft into Value, and the first
 * name, last name and birth date fields are enabled only while the draft is unverified. The
 * save-button flag comes from shouldShowSaveButton, which compares the draft with the saved
 * record. Every lock call is paired with an unlock in a finally block.
 */
package com.zalmefen.personalInformationImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.Sex
import com.zalmefen.utils.log
import formatting.DateFormatter
import personalinformation.cache.EditingPersonalInformationRepository
import personalinformation.cache.SavedPersonalInformationRepository

class PersonalInformationEditorReducer(
    private val dataLocker: DataLocker,
    private val dateFormatter: DateFormatter,
    private val savedPersonalInformationRepository: SavedPersonalInformationRepository,
    private val editingPersonalInformationRepository: EditingPersonalInformationRepository
) : BaseReducer<PersonalInformationEditorReducer.MelteBex>() {

    /**
     * Screen state is Empty when no draft exists, otherwise a Value copied field by field from the
     * draft.
     */
    sealed class MelteBex {

        /**
         * equals accepts any Empty and hashCode and toString return fixed values, so equality and
         * printing never depend on identity.
         */
        object Empty : MelteBex() {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                return other is Empty
            }

            override fun hashCode(): Int {
                return 2050951216
            }

            override fun toString(): String {
                return "Empty"
            }
        }

        /**
         * The three enabled flags always share one value from reduceState, and birthDate holds
         * display text rather than a timestamp.
         */
        data class Value(
            val avatarUrl: String?,
            val firstName: String,
            val firstNameError: String?,
            val isFirstNameEnabled: Boolean,
            val lastName: String,
            val lastNameError: String?,
            val isLastNameEnabled: Boolean,
            val email: String,
            val emailError: String?,
            val sex: Sex,
            val birthDate: String,
            val isBirthDateEnabled: Boolean,
            val cityId: Long,
            val cityName: String,
            val phoneNumber: String,
            val shouldShowSaveButton: Boolean
        ) : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Returning Empty from inside the try still runs the finally, so the lock is released
            // on this path too.
            val editingPersonalInformation = editingPersonalInformationRepository.get()
                ?: return MelteBex.Empty

            // A verified draft disables the name and birth date fields, while email, sex, city and
            // phone carry no enabled flag.
            val isEditable = !editingPersonalInformation.isVerified
            // Evaluated while the data lock is still held
            val showSaveButton = shouldShowSaveButton()

            return MelteBex.Value(
                avatarUrl = editingPersonalInformation.avatarUrl,
                firstName = editingPersonalInformation.firstName.firstName,
                firstNameError = editingPersonalInformation.firstName.firstNameError,
                isFirstNameEnabled = isEditable,
                lastName = editingPersonalInformation.lastName.lastName,
                lastNameError = editingPersonalInformation.lastName.lastNameError,
                isLastNameEnabled = isEditable,
                email = editingPersonalInformation.email.email,
                emailError = editingPersonalInformation.email.emailError,
                sex = editingPersonalInformation.sex,
                birthDate = (editingPersonalInformation.birthDateTimestamp ?: 0L).formatBirthDate(),
                isBirthDateEnabled = isEditable,
                cityId = editingPersonalInformation.cityId,
                cityName = editingPersonalInformation.cityName,
                phoneNumber = editingPersonalInformation.phoneNumber,
                shouldShowSaveButton = showSaveButton
            )
        } finally {
            // Runs on every exit, including the Empty return and any exception thrown by a
            // repository or the formatter.
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * A missing timestamp reaches here as 0L and yields "", so no epoch date is shown. Any other
     * value, negatives included, goes to formatFullDate.
     */
    private fun Long.formatBirthDate(): String {
        return if (this == 0L) {
            ""
        } else {
            dateFormatter.formatFullDate(this)
        }
    }

    /**
     * Returns true when the draft and the saved record differ under equals. For example, an edited
     * but unsaved first name shows the button, and two nulls compare equal, giving false.
     */
    private suspend fun shouldShowSaveButton(): Boolean {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val editingPersonalInformation = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val personalInformation = editingPersonalInformationRepository.get()
            dataLocker.log("DataLocker, after block", "DataStore")
            personalInformation
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        dataLocker.log("DataLocker, before lock", "DataStore")
        // The saved record is read under a separate lock and unlock pair, so the two reads are not
        // taken from one snapshot.
        val savedPersonalInformation = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val personalInformation = savedPersonalInformationRepository.get()
            dataLocker.log("DataLocker, after block", "DataStore")
            personalInformation
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        return editingPersonalInformation != savedPersonalInformation
    }
}
