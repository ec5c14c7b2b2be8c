/*
 * Binds the balance cache to one fixed storage key; reading and writing BalanceEntity are left to
 * the base repository and its delegate.
 */
package com.zalmefen.balanceImpl.main.data

import balance.BalanceEntity
import balance.BalanceRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class BalanceCacheRepository(repositoryDelegate: RepositoryDelegate) :
  BaseRepositoryImpl<BalanceEntity>(repositoryDelegate), BalanceRepository {
  override suspend fun getKey(): String = "repositories_cache/balance/balance.json"
}
