/*
 * Works like the card-list data source, but for UploadedCardEntity. The base repository stores and
 * loads that entity under the fixed JSON cache key that getKey returns.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.payment.cards.UploadedCardEntity
import app.payment.cards.UploadedCardRepository

class UploadedCardRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<UploadedCardEntity>(repositoryDelegate), UploadedCardRepository {

    override suspend fun getKey(): String {
        return "repositories_cache/uploaded_card/uploaded_card_editor.json"
    }
}
