/*
 * Binds PaymentBannerData to the shared BaseRepositoryImpl logic, and differs from its base only
 * by the key it supplies.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import offers.creator.PaymentBannerData

class PaymentBannerRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<PaymentBannerData>(repositoryDelegate) {

    /**
     * The key is a constant, so every instance returns the same key whatever it was built with.
     */
    override suspend fun getKey() = "repositories_cache/task/payment_type_later_banners.json"
}
