/*
 * Runs the document-status and applicant-action updates concurrently, then saves a flag when the
 * applicant's level moved to a new non-null value. Any exception is only logged, which skips both
 * the save and clearCachedLevel.
 */
package ru.fendatia.cbr.internal.core.data.source.dynamic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.d
import ru.fendatia.cbr.internal.core.AppLogger
import ru.fendatia.cbr.internal.core.data.model.ResponseWrapper
import ru.fendatia.cbr.internal.log.AppLog

suspend fun DataRepositoryImpl.updateDocumentStatusAndApplicantAction(scope: CoroutineScope) {
    var prevLevel: String? = null

    try {
        prevLevel = paymentMethodsAnalytics.fetchApplicant(false).response?.level


        val job1 = scope.async { documentStatusActionChild() }
        val job2 = scope.async { applicantActionChild() }
        // Both children must finish before the level is read again.
        awaitAll(job1, job2)

        // Fetch the applicant again to see whether the updates changed its level
        val wrapper = paymentMethodsAnalytics.fetchApplicant(false)



        val newLevel = wrapper.response?.level

        // A null new level never counts as a change, so null to "B" is a change but "B" to null is
        // not.
        val levelChanged = newLevel != prevLevel && newLevel != null
        AppLogger.v("DataRepository", "level changed $levelChanged")

        if ( levelChanged == true ) applicantStatusStore.save(true)

        clearCachedLevel()

    } catch (t: Throwable) {
        AppLogger.v("DataRepository", "updateDocumentStatusAndApplicantAction: update error ${t.message}")
        AppLog.d("DataRepository", "update exception: $t")
    }
}
