/*
 * Specializes the base repository for EditState, giving it one constant key under the verification
 * cache path.
 */
package app.verification

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.profile.edit.EditState

class VerificationCacheRepository(
        repositoryDelegate: RepositoryDelegate)
    : BaseRepositoryImpl<EditState>(repositoryDelegate)
{
    override suspend fun getKey(): String = "repositories_cache/verification/verification.json"
}
