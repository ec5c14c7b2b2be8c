/*
 * Reads the cached profile edit state while holding the DataLocker lock and copies its fields into
 * a flat Result value. execute is the entry point. It calls dataStore, which locks, runs the
 * repository read and unlocks in a finally block. It then maps each value-and-error group (city,
 * first and last name, birthday, email, phone) into Result's nested types, along with categories,
 * selections, avatar URL and ixtaRo text. The lock covers only the read, not the mapping.
 */
package com.zalmefen.verificationImpl.main.interactors

import app.config.CategoryEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import org.threeten.bp.ZonedDateTime
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class GetVerification(
        private val repository: VerificationCacheRepository,
        private val dataLocker: DataLocker,
) {

    suspend fun execute(): Result {
        val dataStoreData = dataStore {
            // If the repository returns any EditState other than Data, this cast throws
            // ClassCastException. dataStore's finally still unlocks, and the exception reaches the
            // caller of execute.
            repository.get() as EditState.Data
        }
        // The mapping runs after the lock is released and works on the object already read.
        // selectedCategory is renamed to selectedCategoryId, and only ixtaRoText is taken from
        // ixtaRo.
        return Result(
                cityInfo = Result.CityInfo(
                        cityId = dataStoreData.cityInfo.cityId,
                        cityName = dataStoreData.cityInfo.cityName,
                        cityError = dataStoreData.cityInfo.cityError
                ),
                firstNameInfo = Result.NameInfo(
                        name = dataStoreData.firstNameInfo.name,
                        nameError = dataStoreData.firstNameInfo.nameError
                ),
                lastNameInfo = Result.NameInfo(
                        name = dataStoreData.lastNameInfo.name,
                        nameError = dataStoreData.lastNameInfo.nameError
                ),
                birthdayInfo = Result.BirthdayInfo(
                        birthday = dataStoreData.birthdayInfo.birthday,
                        birthdayError = dataStoreData.birthdayInfo.birthdayError
                ),
                emailInfo = Result.EmailInfo(
                        email = dataStoreData.emailInfo.email,
                        emailError = dataStoreData.emailInfo.emailError
                ),
                phoneInfo = Result.PhoneInfo(
                        phone = dataStoreData.phoneInfo.phone,
                        phoneError = dataStoreData.phoneInfo.phoneError
                ),
                categories = dataStoreData.categories,
                selectedCategoryId = dataStoreData.selectedCategory,
                selectedSubcategoriesIds =  dataStoreData.selectedSubcategoriesIds,
                avatarUrl = dataStoreData.avatarUrl,
                ixtaRoText = dataStoreData.ixtaRo.ixtaRoText
        )
    }

    /**
     * Runs [block] while holding the data lock, releasing it afterwards even on failure.
     */
    private suspend inline fun <T> dataStore(block: suspend () -> T): T {
        dataLocker.logDebug("DataLocker, before lock", TAG_LOCKER)
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", TAG_LOCKER)
            // Because dataStore is inline, block runs in the caller's coroutine. The value it
            // returns is what dataStore returns.
            val result = block()
            dataLocker.logDebug("DataLocker, after block", TAG_LOCKER)
            return result
        } finally {
            // Every call logs five steps under TAG_LOCKER: before lock, before block, after block,
            // before unlock and after unlock. A call that stops early leaves its last step as the
            // final entry for that call.
            dataLocker.logDebug("DataLocker, before unlock", TAG_LOCKER)
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", TAG_LOCKER)
        }
    }

    /**
     * Values and their nullable error strings are copied unchanged from the cached state. Nothing
     * is validated or recomputed here.
     */
    data class Result(
        val cityInfo: CityInfo,
        val firstNameInfo: NameInfo,
        val lastNameInfo: NameInfo,
        val birthdayInfo: BirthdayInfo,
        val emailInfo: EmailInfo,
        val phoneInfo: PhoneInfo,
        val categories: List<CategoryEntity>,
        val selectedCategoryId: Long?,
        val selectedSubcategoriesIds: Set<Long>,
        val avatarUrl: String?,
        val ixtaRoText: String
    ){
        data class CityInfo(
            val cityId: Long?,
            val cityName: String,
            val cityError: String?
        )

        data class NameInfo(
                val name: String,
                val nameError: String?
        )

        data class BirthdayInfo(
                val birthday: ZonedDateTime?,
                val birthdayError: String?
                )

        data class EmailInfo(
                val email: String,
                val emailError: String?
                )

        data class PhoneInfo(
                val phone: String,
                val phoneError: String?
        )
    }

    private companion object {
        /**
         * This tag marks every lock log line written by dataStore.
         */
        private const val TAG_LOCKER = "DataStore"
    }
}
