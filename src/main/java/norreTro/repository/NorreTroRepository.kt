/*
 * Caches the web-auth additional-info entity through the base repository under one fixed key,
 * which is the same for every instance and not tied to any user.
 */
package norreTro.repository

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import webauth.additionalinfo.WebAuthAdditionalInfo

class NorreTroRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<WebAuthAdditionalInfo>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/auth/web_auth_additional_info.json"
}
