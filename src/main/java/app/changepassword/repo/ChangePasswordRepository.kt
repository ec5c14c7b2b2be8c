/*
 * Ties ChangePasswordEntity storage in the base repository to a cache key; getKey returns the same
 * constant path on every call, regardless of any state.
 */
package app.changepassword.repo

import com.zalmefen.changePasswordImpl.domain.ChangePasswordEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class ChangePasswordRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<ChangePasswordEntity>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/change_password.json"
}
