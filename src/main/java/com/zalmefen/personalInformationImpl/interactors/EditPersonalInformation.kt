/*
 * Applies single-field edits to a cached personal-information record. Every method follows the
 * same sequence: log, take the shared DataLocker, read the entity from the repository, change one
 * field, save, and release the lock in a finally block. This keeps each read-modify-write inside
 * the lock. When the repository has no entity, nothing is changed or saved. The Boolean methods
 * report whether a save happened; the Unit methods give callers no such signal.
 */
package com.zalmefen.personalInformationImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.types.Sex
import com.zalmefen.utils.AppLogger
import personalinformation.cache.EditingPersonalInformationRepository

/**
 * Holds no state of its own; all data lives in the repository, and the injected DataLocker is what
 * serializes access to it.
 */
class EditPersonalInformation(
    private val dataLocker: DataLocker,
    private val repository: EditingPersonalInformationRepository,
    private val serverUrlResolver: ServerUrlResolver
) {
    /**
     * Returns true only when the stored value differed and was saved. For example, if "Anna" is
     * stored, updateFirstName("Ann") sets it, clears the error and returns true; if "Ann" is
     * stored, it returns false without saving.
     */
    suspend fun updateFirstName(firstName: String): Boolean {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            // lock() is called inside try, so the finally block runs unlock() even if lock()
            // itself throws.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing entity ends the call with false, and the finally block still unlocks.
            val entity = repository.get() ?: return false
            if (entity.firstName.firstName != firstName) {
                entity.firstName.firstName = firstName
                // The error is cleared together with the new text, so an error attached to the
                // previous value does not remain next to the edited one.
                entity.firstName.firstNameError = null
                repository.save(entity)
                return true
            }
            return false
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Follows the same pattern and result rules as updateFirstName, applied to the last-name field
     * and its error.
     */
    suspend fun updateLastName(lastName: String): Boolean {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return false
            if (entity.lastName.lastName != lastName) {
                entity.lastName.lastName = lastName
                entity.lastName.lastNameError = null
                repository.save(entity)
                return true
            }
            return false
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Unlike the name, phone and email methods, this one writes both city fields and saves without
     * comparing, so an unchanged city still triggers a save.
     */
    suspend fun updateCity(cityId: Long, cityName: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return
            entity.cityId = cityId
            entity.cityName = cityName
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Saves only when the number differs, and it clears no error field, unlike the name and email
     * edits.
     */
    suspend fun updatePhoneNumber(phoneNumber: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return
            if (entity.phoneNumber != phoneNumber) {
                entity.phoneNumber = phoneNumber
                repository.save(entity)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The timestamp is stored as given and saved even when it equals the current value.
     */
    suspend fun updateBirthDate(birthDate: Long) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return
            entity.birthDateTimestamp = birthDate
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Returns true only when the sex value actually changed and was saved.
     */
    suspend fun updateSex(sex: Sex): Boolean {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return false
            if (entity.sex != sex) {
                entity.sex = sex
                repository.save(entity)
                return true
            }
            return false
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Clears emailError alongside a changed address, but returns Unit, so callers cannot tell
     * whether anything was saved.
     */
    suspend fun updateEmail(email: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return
            if (entity.email.email != email) {
                entity.email.email = email
                entity.email.emailError = null
                repository.save(entity)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateAvatarId(avatarId: Long) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return
            // The id is turned into a URL with isPreset = false before storing, so the entity
            // keeps only the resolved URL.
            val newAvatarUrl = serverUrlResolver.avatarUrl(
                avatarId = avatarId,
                isPreset = false
            )
            // The comparison is made on the resolved URL string, not on the id; a save happens
            // only when that string differs from the stored one.
            if (entity.avatarUrl != newAvatarUrl) {
                entity.avatarUrl = newAvatarUrl
                repository.save(entity)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
