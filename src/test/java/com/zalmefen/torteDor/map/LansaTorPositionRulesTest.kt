/*
 * Checks UpdateLansaTorPosition and UpdatePosition against an in-memory storage that counts its
 * saves. The first test stores a filter and calls update with isFirstConnection true. It then
 * saves a zoom and calls update with no argument, reading the camera position back from the
 * storage each time. The second test calls setCameraPosition three times and uses the save counter
 * to show that only changed positions are written.
 */
package com.zalmefen.torteDor.map

import app.di2.AppComponent
import app.time.DataLockResult
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorPosition
import com.zalmefen.torteDor.pages.map.interactors.UpdatePosition
import kotlin.math.ln
import kotlinx.coroutines.runBlocking
import lansator.LansaTorEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taskmap.LansaTorStorage

/**
 * Where the task map opens, from the filter the app stores: the searched place with a zoom derived
 * from the radius while no zoom is stored, the user's own spot once it is shown (not on the first
 * connection); the same camera set twice is stored once.
 */
@RunWith(RobolectricTestRunner::class)
class LansaTorPositionRulesTest {

    private val settings = AppComponent.get().appSettings

    private val storage = object : LansaTorStorage {
        var entity = LansaTorEntity()
        // Counts saveLansaTor calls, so the test can tell stored positions from skipped ones.
        var saves = 0
        override suspend fun saveLansaTor(lansaTorEntity: LansaTorEntity) { entity = lansaTorEntity; saves++ }
        override suspend fun get(): LansaTorEntity = entity
    }

    @Test
    fun theMapOpensAtTheSearchedPlaceThenAtTheUsersSpot() = runBlocking {
        val filter = settings.getFilter()!!.copy(
            sLatitude = 55.75, sLongitude = 37.61, sRadius = 50f, mapZoom = 0f,
            isShowUserLocation = true, userSearchLatitude = 59.93, userSearchLongitude = 30.31,
        )
        settings.saveFilter(filter)
        val update = UpdateLansaTorPosition(LansaTorFilterSettingsMapper(settings), UpdatePosition(storage))

        update.update(isFirstConnection = true)
        val first = storage.entity.cameraPosition!!
        assertEquals(DataLockResult(55.75, 37.61), first.center)
        // The expected zoom is log2(20015.086796020572 / radius) minus 0.65. For radius 50 that is
        // log2(400.30) ≈ 8.645, minus 0.65 ≈ 7.995.
        assertEquals((ln(20015.086796020572 / 50) / ln(2.0) - 0.65).toFloat(), first.zoom)

        settings.saveFilter(filter.copy(mapZoom = 12f))
        // Called without isFirstConnection after a zoom of 12 is saved, the centre moves to the
        // user search point 59.93, 30.31 and the stored zoom is used as is.
        update.update()
        assertEquals(DataLockResult(59.93, 30.31), storage.entity.cameraPosition!!.center)
        assertEquals(12f, storage.entity.cameraPosition!!.zoom)
    }

    @Test
    fun theSameCameraIsStoredOnce() = runBlocking {
        val position = UpdatePosition(storage)
        val center = DataLockResult(1.0, 2.0)
        assertEquals(UpdatePosition.Result.POSITION_CHANGED, position.setCameraPosition(center, 10f, null, null))
        assertEquals(UpdatePosition.Result.POSITION_UNCHANGED, position.setCameraPosition(center, 10f, null, null))
        assertEquals(UpdatePosition.Result.POSITION_CHANGED, position.setCameraPosition(center, 11f, null, null))
        // The unchanged second call writes nothing, so three calls produce two saves.
        assertEquals(2, storage.saves)
    }
}
