package com.zalmefen.torteDor.pages.map.data

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import taskmap.LansaTorStorage
import lansator.LansaTorEntity

/**
 * Сейчас "кеш" задач сохраняется только в оперативной памяти
 * */
internal class LansaTorRepositoryImpl : LansaTorStorage {
    /**
     * Holds the last saved entity. Until the first save, get() returns a default LansaTorEntity,
     * never null.
     */
    @Volatile
    private var entity: LansaTorEntity = LansaTorEntity()
    private val mutex = Mutex()

    override suspend fun saveLansaTor(lansaTorEntity: LansaTorEntity) {
        mutex.withLock {
            this.entity = lansaTorEntity
        }
    }

    override suspend fun get(): LansaTorEntity = mutex.withLock {
        return@withLock entity
    }
}
