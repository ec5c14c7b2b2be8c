/*
 * Builds the executor list state from stored data and does no network work of its own. reduceState
 * reads every entity from LanriTroRepository while holding DataLocker, returns Empty when the
 * repository yields null, and otherwise maps each entity to an Executor and returns Success. Badge
 * helpers split each entity's badges: USUAL INSURED badges become insuranceText, the other USUAL
 * badges become the badge list, and any VALIDATED badge supplies validationText.
 */
package com.zalmefen.lanriTroImpl.interactors

import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.domain.forms.entities.BadgeEntity
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.BadgeCode
import com.zalmefen.utils.AppLogger
import executors2.LanriTroRepository

class LanriTroReducer(
    private val locker: DataLocker,
    private val repository: LanriTroRepository,
    private val serverUrlResolver: ServerUrlResolver,
    private val resourcesManager: ResourceProvider,
) : BaseReducer<LanriTroReducer.LanriTroState>() {

    override suspend fun reduceState(): LanriTroState {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // unlock sits in finally, so the lock is released even on the early Empty return or when
        // getAll throws.
        val entities = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            val all = repository.getAll() ?: return LanriTroState.Empty
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            all
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }

        // Mapping runs after unlock, so URL resolution and badge building happen without holding
        // the lock; missing review counts default to 0 and missing avatar URL or about text to an
        // empty string.
        val executors = entities.map { executor ->
            LanriTroState.Executor(
                id = executor.id,
                fullName = "${executor.firstName} ${executor.lastName}",
                avatarUrl = serverUrlResolver.avatarUrl(executor.avatar.id, executor.avatar.isPreset).orEmpty(),
                executorAbout = executor.executorAbout.orEmpty(),
                positiveReviews = executor.positiveReviews ?: 0,
                negativeReviews = executor.negativeReviews ?: 0,
                badges = executor.badges.buildBadges(),
                validationText = executor.badges.findValidationText(),
                insuranceText = executor.badges.findInsuranceText()
            )
        }

        return LanriTroState.Success(executors)
    }

    /**
     * Badges at other positions are ignored; with several USUAL INSURED badges the last one's
     * title wins, and the result is null if none match.
     */
    private fun List<BadgeEntity>.findInsuranceText(): String? {
        return findLast {
            it.position == BadgeEntity.BadgePosition.USUAL && it.code == BadgeCode.INSURED.code
        }?.title
    }

    /**
     * INSURED is excluded here because it is shown separately as insuranceText; order of the
     * source list is kept.
     */
    private fun List<BadgeEntity>.buildBadges(): List<LanriTroState.Executor.Badge> {
        return filter {
            it.position == BadgeEntity.BadgePosition.USUAL && it.code != BadgeCode.INSURED.code
        }.map {
            LanriTroState.Executor.Badge(
                url = serverUrlResolver.smallBadgeUrl(it.code),
                text = it.data
            )
        }.let {
            // keeps only the last five badges
            if (it.size > 5) it.drop(it.size - 5) else it
        }
    }

    /**
     * Unlike the other helpers this has no position check: the first VALIDATED badge at any
     * position supplies the title.
     */
    private fun List<BadgeEntity>.findValidationText(): String? {
        return firstOrNull {
            it.code == BadgeCode.VALIDATED.code
        }?.title
    }

    sealed class LanriTroState {
        data object Empty : LanriTroState()
        data class Success(val executors: List<Executor>) : LanriTroState()

        data class Executor(
            val id: Long,
            val fullName: String,
            val avatarUrl: String,
            val executorAbout: String,
            val positiveReviews: Int,
            val negativeReviews: Int,
            val badges: List<Badge>,
            val validationText: String?,
            val insuranceText: String?
        ) {

            data class Badge(
                val url: String,
                val text: String?
            )
        }
    }
}
