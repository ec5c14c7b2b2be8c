/*
 * Keeps the saved PersonalInformationEntity through BaseRepositoryImpl under the constant key
 * returned by getKey. The editing copy uses a separate key.
 */
package personalinformation.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import personalinformation.PersonalInformationEntity

class SavedPersonalInformationRepository(repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<PersonalInformationEntity>(
    repositoryDelegate = repositoryDelegate
) {
    /**
     * The key is a constant, so every instance of this class reports the same key.
     */
    override suspend fun getKey(): String {
        return "repositories_cache/personal_informationsaved_personal_information.json"
    }
}
