/*
 * Looks up the stored state of one tariff by id in the cached tariff list. The limited kind is
 * read while holding the data lock, and the other kind is read without it.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsView
import com.zalmefen.tariffsImpl.types.TariffState
import com.zalmefen.utils.debugLog
import app.unlimited.MyTariffsEntity
import app.tariffs.cache.MyTariffsRepository

internal class GetTariffState constructor(
    private val locker: DataLocker,
    private val repository: MyTariffsRepository
) {
    /**
     * first throws NoSuchElementException when no tariff of the matching kind has tariffId.
     * LIMITED searches BaseTariff entries; any other type searches GarvaZa.
     */
    suspend operator fun invoke(tariffId: Long, type: MyTariffsView.TariffType): TariffState =
        if (type == MyTariffsView.TariffType.LIMITED) {
            // Limited tariffs are read while holding the data lock
            locker.debugLog("DataLocker, before lock", "DataStore")
            try {
                locker.lock()
                locker.debugLog("DataLocker, before block", "DataStore")
                // The !! throws NullPointerException when the repository holds nothing. That error
                // and a missing id both leave through finally, which still unlocks. For example,
                // id 5 with LIMITED fails if the only entry with id 5 is an Unlim one.
                val state = repository.get()!!.tariffList
                    .filterIsInstance<MyTariffsEntity.Tariff.Base>()
                    .first { it.id == tariffId }.state
                locker.debugLog("DataLocker, after block", "DataStore")
                state
            } finally {
                locker.debugLog("DataLocker, before unlock", "DataStore")
                locker.unlock()
                locker.debugLog("DataLocker, after unlock", "DataStore")
            }
        } else {
            // No lock is taken on this path.
            repository.get()!!.tariffList
                .filterIsInstance<MyTariffsEntity.Tariff.Unlim>()
                .first { it.id == tariffId }.state
        }

}
