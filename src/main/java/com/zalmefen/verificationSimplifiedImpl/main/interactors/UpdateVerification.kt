/*
 * Applies single-field edits to a cached profile edit state held by VerificationCacheRepository,
 * wrapping each edit in lock() and unlock() calls on DataLocker. Every method follows the same
 * order: log, lock, log, run repository.update with a block that casts its receiver to
 * EditState.Data and assigns fields, log, then in finally log, unlock and log. Because the cast
 * sits inside the block, a state that is not EditState.Data raises ClassCastException from update,
 * and the finally block still unlocks before it propagates. Most setters also reset the matching
 * error field to null, and the name setters trim their input first.
 */
package com.zalmefen.verificationSimplifiedImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import org.threeten.bp.ZonedDateTime
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

/**
 * Holds only its two collaborators; every method takes the same DataLocker, so all edits made
 * through one instance go through that one lock.
 */
class UpdateVerification(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository
) {
    /**
     * Empties the whole selection by assigning a new empty set rather than clearing the existing
     * one.
     */
    suspend fun clearSelectedSubcategories() {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            // lock() is called inside try, so the finally block calls unlock() on every way out of
            // try, including a failed cast in the update block.
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // The block runs with the cached state as receiver; the cast is what gives access to
            // selectedSubcategoriesIds, which the base type is not shown to have.
            repository.update {
                (this as EditState.Data).selectedSubcategoriesIds = setOf()
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            // Runs whether update returned or threw, so an exception from the block does not leave
            // the lock held.
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Deselects only the subcategories of one category and keeps selections from other categories.
     */
    suspend fun clearSelectedSubcategoriesInCategory(categoryId: Long) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                // first throws NoSuchElementException when no category has this id, so nothing is
                // reassigned in that case.
                val category = (this as EditState.Data).categories.first { it.id == categoryId }
                val subcategoryIds = category.subcategories.map { it.id }
                // Copies into a new mutable set so removeAll works on the copy, and the result is
                // then assigned back as a whole.
                val newSelectedSubcategoryIds = selectedSubcategoriesIds.toMutableSet()
                // Ids in the category that were not selected are ignored. Example: selected {1, 2,
                // 5} with category subcategories 1, 2 and 3 gives {5}.
                newSelectedSubcategoryIds.removeAll(subcategoryIds)
                selectedSubcategoriesIds = newSelectedSubcategoryIds
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Replaces the whole selection with the given set; an empty set deselects everything.
     */
    suspend fun setSelectedSubcategories(selectedSubcategoriesIds: Set<Long>) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).selectedSubcategoriesIds = selectedSubcategoriesIds
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Flips one id in or out of the selection. Example: from {3}, toggling 3 gives {} and toggling
     * 4 gives {3, 4}.
     */
    suspend fun toggleSubcategorySelection(subcategoryId: Long) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                // This bare cast smart-casts this for the rest of the block, so the lines below
                // need no further cast.
                this as EditState.Data
                this.selectedSubcategoriesIds = if (selectedSubcategoriesIds.contains(subcategoryId)) {
                    // The minus and plus operators build a new set, and that new set is what gets
                    // assigned.
                    selectedSubcategoriesIds - subcategoryId
                } else {
                    selectedSubcategoriesIds + subcategoryId
                }
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Sets only the avatar URL; unlike the other setters, no error field is reset here.
     */
    suspend fun updateAvatar(avatarUrl: String) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).avatarUrl = avatarUrl
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Stores the birthday and drops any error recorded for an earlier value, so the two always
     * change together.
     */
    suspend fun updateBirthdayAndClearErrors(birthday: ZonedDateTime) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).birthdayInfo.birthday = birthday
                // No cast is needed because the cast in the previous statement already smart-cast
                // this.
                this.birthdayInfo.birthdayError = null
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Sets id and name in one locked update so the two cannot be seen out of step through this
     * class, then clears the city error.
     */
    suspend fun updateCityAndClearErrors(cityName: String, cityId: Long) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).cityInfo.cityId = cityId
                this.cityInfo.cityName = cityName
                this.cityInfo.cityError = null
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Stores the email exactly as given, with no trimming, and clears its error.
     */
    suspend fun updateEmailAndClearErrors(email: String) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).emailInfo.email = email
                this.emailInfo.emailError = null
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * A null argument is stored as is, so passing null clears the experience value while also
     * clearing its error.
     */
    suspend fun updateExperienceAndClearErrors(experience: Int?) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).experience.experience = experience
                this.experience.experienceError = null
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Trims before storing. Example: "  Anna " is stored as "Anna", and an input of only spaces
     * becomes an empty string.
     */
    suspend fun updateFirstNameAndClearErrors(firstName: String) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).firstNameInfo.name = firstName.trim()
                this.firstNameInfo.nameError = null
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Same handling as the first name: surrounding whitespace is removed before the value is
     * stored and the error is cleared.
     */
    suspend fun updateLastNameAndClearErrors(lastName: String) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).lastNameInfo.name = lastName.trim()
                this.lastNameInfo.nameError = null
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The phone is stored untrimmed, unlike the names, and its error is reset to null.
     */
    suspend fun updatePhoneAndClearErrors(phone: String) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.update {
                (this as EditState.Data).phoneInfo.phone = phone
                this.phoneInfo.phoneError = null
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
