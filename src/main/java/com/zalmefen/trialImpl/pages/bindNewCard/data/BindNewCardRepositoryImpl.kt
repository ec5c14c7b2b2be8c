/*
 * Stores NewCardEntity through the base repository, with getKey always returning one fixed JSON
 * path as the key.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.data

import cardPayment.NewCardEntity
import cardPayment.NewCardRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class BindNewCardRepositoryImpl(repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<NewCardEntity>(
    repositoryDelegate
), NewCardRepository {

    override suspend fun getKey(): String = "repositories_cache/new_card/new_card_editor.json"
}
