/*
 * Binds the shared base repository to NewCardEntity and a fixed cache key.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import payment.CardRepository
import payment.NewCardEntity

internal class NewCardEditorRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<NewCardEntity>(repositoryDelegate), CardRepository {

    /**
     * Returns the same constant key on every call, independent of input or state.
     */
    override suspend fun getKey() = "repositories_cache/new_card/new_card_editor.json"
}
