/*
 * Gives BoundCardEntity storage a fixed cache key, using BaseRepositoryImpl and the supplied
 * RepositoryDelegate to do the reading and writing.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.data

import app.payment.card.BoundCardEntity
import app.payment.card.BoundCardRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class BoundCardEditorRepository(repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<BoundCardEntity>(repositoryDelegate), BoundCardRepository {

  /**
   * Every instance returns the same constant, so all instances share one cache entry.
   */
  override suspend fun getKey(): String = CACHE_KEY

  private companion object {
    const val CACHE_KEY = "repositories_cache/bound_card/bound_card_editor.json"
  }
}
