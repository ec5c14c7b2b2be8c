/*
 * Stores DrasaTecEntity through BaseRepositoryImpl built on the given delegate. This class adds
 * only the fixed cache key under which the entity is kept.
 */
package com.zalmefen.drasaTecImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.bankcards.DrasaTecDataSource
import app.bankcards.DrasaTecEntity

internal class DrasaTecRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<DrasaTecEntity>(repositoryDelegate),
    DrasaTecDataSource {

    override suspend fun getKey(): String = "repositories_cache/pick_up_bank_card/pick_up_bank_card.json"
}
