/*
 * Stores the PersonalInformationEntity being edited through BaseRepositoryImpl under a fixed key.
 * SavedPersonalInformationRepository uses a different key for the saved copy.
 */
package personalinformation.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import personalinformation.PersonalInformationEntity

class EditingPersonalInformationRepository(repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<PersonalInformationEntity>(
    repositoryDelegate = repositoryDelegate
) {

    override suspend fun getKey(): String {
        return "repositories_cache/personal_information/editing_personal_information.json"
    }
}
