/*
 * Binds the base repository to WebSignInEntity and returns one fixed JSON path under
 * repositories_cache as its key.
 */
package auth.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import webSignIn.WebSignInEntity

class WebSignInRepositoryImpl constructor(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<WebSignInEntity>(repositoryDelegate) {

    override suspend fun getKey(): String {
        return "repositories_cache/auth/web_sign_in.json"
    }
}
