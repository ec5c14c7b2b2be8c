/*
 * Adapts AddOfferCacheDirectory to a () -> String that returns its cacheDirectory on each call.
 */
package com.zalmefen.addOfferImpl.main.di

import addoffer.cache.AddOfferCacheDirectory

class BaseDataKeyProvider(
    private val receiver: AddOfferCacheDirectory
) : () -> String {

    override fun invoke(): String = receiver.cacheDirectory
}
