package taskmap

import lansator.LansaTorEntity

/**
 * Storage for one LansaTorEntity; both calls suspend, so they must run inside a coroutine.
 */
interface LansaTorStorage {

    suspend fun saveLansaTor(lansaTorEntity: LansaTorEntity)

    suspend fun get(): LansaTorEntity

}
