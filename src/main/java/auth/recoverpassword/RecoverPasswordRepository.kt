/*
 * Caches a RecoverPasswordRecord through BaseRepositoryImpl, storing it under one fixed JSON file
 * key that does not depend on any user.
 */
package auth.recoverpassword

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import io.RecoverPasswordRecord

class RecoverPasswordRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<RecoverPasswordRecord>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/auth/recover_password.json"
}
