package app.data.signup

import app.signup.additionalinfo.AdditionalInfoSignUpEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The name and e-mail entered on the additional-info sign-up page.
 */
class AdditionalInfoSignUpRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<AdditionalInfoSignUpEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/auth/additional_info_sign_up.json"
}
