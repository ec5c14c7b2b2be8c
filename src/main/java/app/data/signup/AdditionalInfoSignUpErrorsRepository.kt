package app.data.signup

import app.signup.additionalinfo.AdditionalInfoSignUpErrorsEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * Which fields of the additional-info sign-up page failed their last check.
 */
class AdditionalInfoSignUpErrorsRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<AdditionalInfoSignUpErrorsEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/auth/additional_info_sign_up_errors.json"
}
