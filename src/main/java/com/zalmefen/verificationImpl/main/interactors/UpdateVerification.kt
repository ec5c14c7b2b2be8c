/*
 * Applies single-field edits to a cached verification form state. Each public suspend method logs,
 * calls lock() on the injected data locker, passes a mutation block to the repository's update,
 * and then runs unlock() in a finally block, with debug logs around every stage. Inside each block
 * the receiver is cast to EditState.Data. Most setters write the new value and reset that field's
 * error, so a freshly entered value no longer carries the previous validation error. The
 * subcategory methods build a new selected-id set from the current one.
 */
package com.zalmefen.verificationImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import org.threeten.bp.ZonedDateTime
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

/**
 * Updates the cached verification form; every change runs while the data locker is held.
 */
class UpdateVerification(private val dataLocker: DataLocker,
                         private val repository: VerificationCacheRepository) {

    /**
     * Stores the avatar URL exactly as given, with no trimming and no error field to reset. The
     * same log, lock, update and unlock sequence is repeated by every method in this class.
     */
    suspend fun updateAvatar(avatarUrl: String) {
        // This entry is written before lock(), so a suspension inside lock() shows in the log as
        // "before lock" with no "before block" after it.
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // If the cached state is not EditState.Data, the cast throws ClassCastException. The
            // finally block still runs and the exception leaves this method.
            repository.update { (this as EditState.Data).avatarUrl = avatarUrl }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Because unlock() sits in finally, a thrown cast or a failed update still reaches
            // this call before the exception propagates.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * A null birthday is written as null, which empties the date, and the birthday error is reset
     * in either case.
     */
    suspend fun updateBirthdayAndClearErrors(birthday: ZonedDateTime?) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).birthdayInfo.birthday = birthday
                // The cast on the line above smart-casts the block's receiver, so birthdayInfo
                // resolves on EditState.Data without a second cast.
                birthdayInfo.birthdayError = null
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The id and the name are written together and the city error is cleared; the code does not
     * check that the name matches the id.
     */
    suspend fun updateCityAndClearErrors(cityName: String, cityId: Long) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).cityInfo.cityId = cityId
                cityInfo.cityName = cityName
                cityInfo.cityError = null
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The email is stored untrimmed, unlike the first and last names below.
     */
    suspend fun updateEmailAndClearErrors(email: String) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).emailInfo.email = email
                emailInfo.emailError = null
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Null is accepted and stored, which leaves experience unset while still clearing its error.
     */
    suspend fun updateExperienceAndClearErrors(experience: Int?) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).experience.experience = experience
                // Inside this block a bare `experience` would resolve to the Int? parameter, so
                // `this.` is needed to reach the receiver's experience holder.
                this.experience.experienceError = null
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateFirstNameAndClearErrors(firstName: String) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The name is trimmed before it is stored: "  Ann " becomes "Ann", and a string of
            // only spaces becomes "".
            repository.update {
                (this as EditState.Data).firstNameInfo.name = firstName.trim()
                firstNameInfo.nameError = null
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateLastNameAndClearErrors(lastName: String) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The name is trimmed the same way as the first name, and only lastNameInfo's error is
            // reset.
            repository.update {
                (this as EditState.Data).lastNameInfo.name = lastName.trim()
                lastNameInfo.nameError = null
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The phone string is stored exactly as passed, with no trimming or formatting.
     */
    suspend fun updatePhoneAndClearErrors(phone: String) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).phoneInfo.phone = phone
                phoneInfo.phoneError = null
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Empties the whole selection for every category. selectedCategory is not changed.
     */
    suspend fun clearSelectedSubcategories() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { (this as EditState.Data).selectedSubcategoriesIds = emptySet() }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Removes only the ids of subcategories that belong to the given category, so selections in
     * other categories are kept.
     */
    suspend fun clearSelectedSubcategoriesInCategory(categoryId: Long) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { val editState = this as EditState.Data
                // first throws NoSuchElementException when no category has this id. That happens
                // before selectedSubcategoriesIds is assigned; the finally block unlocks and the
                // exception propagates.
                val selectedCategory = editState.categories.first { it.id == categoryId }
                val selectedSubcategories = selectedCategory.subcategories.map { it.id }
                // The current set is copied before removal, and the copy is then assigned back.
                // Example: selected {1, 2, 7} with category subcategories {2, 3} gives {1, 7}. The
                // id 3 was not selected, so removing it has no effect.
                editState.selectedSubcategoriesIds = editState.selectedSubcategoriesIds.toMutableSet()
                    .also { it.removeAll(selectedSubcategories.toSet()) }
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Only the category id is stored. It is not checked against categories, and the selected
     * subcategories are left as they are.
     */
    suspend fun setSelectedCategory(categoryId: Long) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { (this as EditState.Data).selectedCategory = categoryId }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Replaces the whole selection with the caller's set rather than merging it with the current
     * one.
     */
    suspend fun setSelectedSubcategories(selectedSubcategoriesIds: Set<Long>) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { (this as EditState.Data).selectedSubcategoriesIds = selectedSubcategoriesIds }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun toggleSubcategorySelection(subcategoryId: Long) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { val editState = this as EditState.Data
                // Set minus and plus return new sets, which are then assigned. Example: toggling 5
                // in {4, 5} gives {4}, and toggling 9 gives {4, 5, 9}.
                editState.selectedSubcategoriesIds = if (subcategoryId in editState.selectedSubcategoriesIds) {
                    editState.selectedSubcategoriesIds - subcategoryId
                } else {
                    editState.selectedSubcategoriesIds + subcategoryId
                }
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Uses the same lock and cast as the other setters, so a state that is not EditState.Data
     * throws before ixtaRoText is written.
     */
    suspend fun updateIxtaRo(ixtaRoText: String) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).ixtaRo.ixtaRoText = ixtaRoText
                // This method resets the showError flag instead of clearing an error, and the text
                // is stored without trimming.
                ixtaRo.showError = false
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
