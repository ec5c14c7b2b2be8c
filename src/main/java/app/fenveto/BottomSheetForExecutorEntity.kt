/*
 * Holds the executor bottom sheet's task card, feature flag, similar-tasks flag and an offerState
 * that can be reassigned in place.
 */
package app.fenveto

import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.OfferState

data class BottomSheetForExecutorEntity(
    val isBonusesFeatureEnabled: Boolean,
    val cardEntity: TaskEntity,
    var offerState: OfferState,
    val hasSimilarTasks: Boolean
)
