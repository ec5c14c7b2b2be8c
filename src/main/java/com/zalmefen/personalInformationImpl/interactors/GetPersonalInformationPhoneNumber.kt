package com.zalmefen.personalInformationImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import personalinformation.PersonalInformationEntity
import personalinformation.cache.EditingPersonalInformationRepository

/**
 * Reads the phone number of the personal information being edited, holding DataLocker while the
 * repository is read.
 */
class GetPersonalInformationPhoneNumber(
    private val dataLocker: DataLocker,
    private val editingPersonalInformationRepository: EditingPersonalInformationRepository
) {
    suspend fun loadPhoneNumber(): String? {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The repository is read only while the locker is held; it is released even if reading fails
        val entity: PersonalInformationEntity? = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = editingPersonalInformationRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Read after unlocking, from the entity already fetched; null means no entity is stored or it holds no
        // phone number.
        return entity?.phoneNumber
    }
}
