/*
 * Gives the base repository a fixed cache-file key, so the CardList it stores and loads is always
 * kept at this one JSON path.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import cards.CardList
import app.payment.cards.CardRepository

class CardListDataSource(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<CardList>(repositoryDelegate), CardRepository {

    override suspend fun getKey(): String {
        return "repositories_cache/card_list/card_list_editor.json"
    }
}
