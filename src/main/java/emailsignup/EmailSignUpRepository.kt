/*
 * Stores EmailSignUp through the base repository implementation, keyed by the fixed JSON cache
 * path that getKey supplies.
 */
package emailsignup

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import signup.entity.EmailSignUp

class EmailSignUpRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<EmailSignUp>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/auth/email_sign_up.json"
}
