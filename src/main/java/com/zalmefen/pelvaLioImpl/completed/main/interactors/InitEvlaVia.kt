/*
 * Builds the initial rating entity for the screen and saves it while holding the shared data lock.
 * execute locks and then saves an entity with the request's rating, four unselected score tags
 * titled from string resources, an empty review and the request's B2B and SBR flags. It then
 * unlocks in a finally block and logs each step around the lock.
 */
package com.zalmefen.pelvaLioImpl.completed.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLioImpl.completed.types.TagType
import com.zalmefen.utils.AppLogger
import app.resources.ResourceProvider
import pelvaLio.navigation.StringRes
import finishtask.completed.entity.EvlaViaEntity
import finishtask.completed.entity.EvlaViaEntity.ScoreTag
import evlaViaData.EvlaViaRepository as FinishTaskCompletedRepository

class InitEvlaVia(
    private val locker: DataLocker,
    private val repository: FinishTaskCompletedRepository,
    private val resourcesManager: ResourceProvider,
    private val request: EvlaViaRequest
) {
    suspend fun execute() {
        // The initial state is saved while the data lock is held; the lock is always released
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // A missing rating is stored as 0: request.rating = null gives rating 0, while 4 stays
            // 4.
            repository.save(
                entity = EvlaViaEntity(
                    rating = request.rating ?: 0,
                    notRecommendedSelected = false,
                    wasAnotherExecutorSelected = false,
                    scoreTags = listOf(
                        ScoreTag(
                            type = TagType.QUALITY,
                            title = resourcesManager.getString(StringRes.tagQuality),
                            isSelected = false
                        ),
                        ScoreTag(
                            type = TagType.PUNCTUALITY,
                            title = resourcesManager.getString(StringRes.tagPunctuality),
                            isSelected = false
                        ),
                        ScoreTag(
                            type = TagType.PRICE,
                            title = resourcesManager.getString(StringRes.tagPrice),
                            isSelected = false
                        ),
                        ScoreTag(
                            type = TagType.POLITENESS,
                            title = resourcesManager.getString(StringRes.tagPoliteness),
                            isSelected = false
                        )
                    ),
                    review = "",
                    isB2b = request.isB2b,
                    isSbr = request.isSbr
                )
            )
            // This is logged only if save returns normally; on failure the unlock logs follow
            // "before block" directly.
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
