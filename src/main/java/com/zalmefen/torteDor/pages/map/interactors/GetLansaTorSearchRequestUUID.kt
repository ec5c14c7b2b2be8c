/*
 * Returns the search request UUID of the entity LansaTorStorage currently holds, or null when it
 * has none.
 */
package com.zalmefen.torteDor.pages.map.interactors

import java.util.UUID
import taskmap.LansaTorStorage

internal class GetLansaTorSearchRequestUUID(
    private val lansaTorRepository: LansaTorStorage
) {

    suspend fun execute(): UUID? {
        val lansaTorEntity = lansaTorRepository.get()
        return lansaTorEntity.searchRequestUUID
    }
}
