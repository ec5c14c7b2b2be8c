/*
 * Resets the personal-information stores and refills them from the current profile. First, both
 * the saved and the editing repositories are cleared while the data locker is held. Then the
 * current profile is fetched. On success, it is mapped to one entity, which is written to both
 * repositories under a second lock. If the fetch fails, the stores stay empty. Each locked section
 * releases the locker in a finally block, so an exception thrown inside it still reaches unlock.
 */
package com.zalmefen.personalInformationImpl.interactors

import personalinformation.cache.EditingPersonalInformationRepository
import personalinformation.cache.SavedPersonalInformationRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.types.Sex
import com.zalmefen.utils.log
import profile.GetCurrentProfile
import app.util.DateTimeUtils2
import personalinformation.PersonalInformationEntity
import app.profile.CurrentProfileEntity

/**
 * Взаимодействие: Инициализация данных личной информации.
 */
class InitializePersonalInformation(
    private val getCurrentProfile: GetCurrentProfile,
    private val serverUrlResolver: ServerUrlResolver,
    private val savedPersonalInformationRepository: SavedPersonalInformationRepository,
    private val editingPersonalInformationRepository: EditingPersonalInformationRepository,
    private val dataLocker: DataLocker,
) {

    suspend operator fun invoke() {
        // Очистка репозиториев под блокировкой хранилища
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Both stores are cleared in one lock hold before the fetch, so data from an earlier
            // profile is gone even when the fetch fails.
            savedPersonalInformationRepository.clear()
            editingPersonalInformationRepository.clear()
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        // The fetch runs between the two locked sections, so the locker is not held while waiting
        // for the profile.
        when (val result = getCurrentProfile.execute(true)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                // Mapping happens before locking, so the lock covers only the two writes.
                val entity = result.profile.toPersonalInformation()
                // Сохранение данных профиля под блокировкой хранилища
                dataLocker.log("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.log("DataLocker, before block", "DataStore")
                    savedPersonalInformationRepository.save(entity)
                    // The same entity goes to both stores, so the editing copy starts out
                    // identical to the saved one.
                    editingPersonalInformationRepository.save(entity)
                    dataLocker.log("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.log("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.log("DataLocker, after unlock", "DataStore")
                }
            }

            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                // do nothing
            }
        }
    }

    /**
     * Gaps in the profile are filled with fixed defaults: a null sex becomes MALE, a null city id
     * becomes 0, and a null city name becomes empty. The first name, last name and email wrappers
     * each get null as their second argument. The avatar URL is built from the avatar id and its
     * preset flag.
     */
    private fun CurrentProfileEntity.toPersonalInformation(): PersonalInformationEntity {
        return PersonalInformationEntity(
            firstName = PersonalInformationEntity.FirstName(personalInfo.firstName, null),
            lastName = PersonalInformationEntity.LastName(personalInfo.lastName, null),
            email = PersonalInformationEntity.Email(personalInfo.email, null),
            sex = personalInfo.sex ?: Sex.MALE,
            birthDateTimestamp = DateTimeUtils2.parseDigitsToLong(personalInfo.birthday),
            cityId = city.id ?: 0L,
            cityName = city.name.orEmpty(),
            avatarUrl = serverUrlResolver.avatarUrl(
                avatarId = avatar.id,
                isPreset = avatar.isPreset
            ),
            phoneNumber = personalInfo.phone.value,
            isVerified = verification.isVerified,
        )
    }

    companion object
}
