package app.api

import com.zalmefen.network.interactors.tokens.GetDeleteProfileUrl

/**
 * This exposes only the delete-profile URL interactor, from the tokens package.
 */
interface TokenInteractors {
    fun getDeleteProfileUrl(): GetDeleteProfileUrl
}
