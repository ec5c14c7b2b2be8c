package phonenumber

import auth.phone.PhoneAuthResult
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The phone number page's form: the number being typed with the profile's saved one.
 */
class PhoneNumberRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<PhoneAuthResult>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/phone_number.json"
}
