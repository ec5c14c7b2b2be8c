/*
 * Decides whether the no-relevant-offers view should show for the current task card. It loads the
 * card state once and returns false for an empty load. Otherwise it requires five conditions to
 * hold together: a nonzero offer count, one of two task states, an enabled feature flag, an
 * enabled experiment, and a raisedInSearch value of NOT_RAISED.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import app.di2.AppComponent
import app.taskcard.state.CardStateSource
import com.zalmefen.experiments.domain.experiments.NoRelevantOffersExperiment
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.types.TaskState
import featuring.FeaturingManager

class CheckNoRelevantOffersVisible(
    private val getTaskCardInfo: CardStateSource,
    private val featuringManager: FeaturingManager
) {

    suspend fun execute(): Boolean {
        // Using when as an expression makes the compiler demand a branch for every LoadState
        // subtype.
        val taskEntity = when (val cardInfo = getTaskCardInfo.load()) {
            is CardStateSource.LoadState.Success -> cardInfo.cardEntity
            CardStateSource.LoadState.Empty -> return false
        }
        val hasOffers = taskEntity.totalOffers != 0
        val isOffersState = taskEntity.state == TaskState.PENDING_NEW_RESULTS || taskEntity.state == TaskState.CLOSED_FOR_OFFERS
        val isFeatureEnabled = featuringManager.isEnabled(FeatureType.TASKS_NO_RELEVANT_OFFERS_ENABLED)
        // The experiment comes from the global AppComponent rather than the constructor, so it
        // cannot be swapped through this class's parameters.
        val isExperimentEnabled = AppComponent.get()
            .experimentsInteractor
            .getExperiment(NoRelevantOffersExperiment::class)
            .isEnabled(sendAnalytics = false)
        val isTaskRaised = taskEntity.raisedInSearch == TaskEntity.RaisedInSearchType.NOT_RAISED
        // Every value above, including the experiment lookup, is computed before this conjunction,
        // so none is skipped. For example, 2 offers, CLOSED_FOR_OFFERS, flag and experiment on,
        // but a raised task gives false.
        return hasOffers && isOffersState && isFeatureEnabled && isExperimentEnabled && isTaskRaised
    }
}
