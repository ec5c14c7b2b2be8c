/*
 * Stores the wizard's Phone through BaseRepositoryImpl under a fixed cache key, so every instance
 * reads and writes the same entry.
 */
package phonedata

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import phone.Phone
import phone.PhoneRepository

class PhoneRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<Phone>(repositoryDelegate), PhoneRepository {

    override suspend fun getKey(): String = "repositories_cache/ixsaRa/ixsaRaPhone.json"
}
