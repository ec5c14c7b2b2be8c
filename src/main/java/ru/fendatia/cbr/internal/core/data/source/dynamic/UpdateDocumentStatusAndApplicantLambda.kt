/*
 * Refreshes document status and applicant together, then checks whether the applicant's level
 * changed. invoke reads the applicant level, runs both refreshes in parallel on the given scope
 * and waits for both, then reads the level again. It refreshes the level-changed source only when
 * the new level is non-null and differs from the old one, then calls notifyChanged on the
 * repository. Any throwable from these steps is logged and not rethrown.
 */
package ru.fendatia.cbr.internal.core.data.source.dynamic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.fendatia.cbr.internal.core.AppLogger
import ru.fendatia.cbr.internal.core.data.model.remote.response.ApplicantData
import ru.fendatia.cbr.internal.log.AppLog

internal class UpdateDocumentStatusAndApplicantLambda(
    dataRepositoryImpl: DataRepositoryImpl,
    coroutineScope: CoroutineScope
) {
    public val dataRepositoryImpl: DataRepositoryImpl
    public val coroutineScope: CoroutineScope

    init {
        this.dataRepositoryImpl = dataRepositoryImpl
        this.coroutineScope = coroutineScope
    }

    public suspend fun invoke() {
        try {
            // This read happens before the refreshes to capture the previous level; a null
            // applicant gives a null level.
            val data: ApplicantData? =
                dataRepositoryImpl.applicantSource.loadApplicant(false).data
            val level: String? = data?.level
            // Document status and applicant are refreshed in parallel
            awaitAll(
                coroutineScope.async {
                    dataRepositoryImpl.documentStatusSource.refresh()
                },
                coroutineScope.async {
                    dataRepositoryImpl.applicantSource.refresh()
                }
            )
            val data2: ApplicantData? =
                dataRepositoryImpl.applicantSource.loadApplicant(false).data
            val level2: String? = data2?.level
            val z: Boolean
            val z2: Boolean
            // Examples: "A" to "B" counts as a change, null to "B" also counts, but "A" to "A" and
            // "A" to null do not.
            if (level2 == level) {
                z2 = false
            } else if (level2 != null) {
                z2 = true
            } else {
                z2 = false
            }
            AppLogger.log(
                "DataRepository",
                "level changed " + z2
            )
            z = z2
            if (z) {
                dataRepositoryImpl.levelChangedSource.refresh(true)
            }
            // Runs whether or not the level changed, but is skipped if any earlier step threw.
            dataRepositoryImpl.notifyChanged()
        } catch (th: Throwable) {
            // The error is logged twice: with its message here, and with the full throwable text
            // below.
            AppLogger.log(
                "DataRepository",
                "updateDocumentStatusAndApplicant: update error ${th.message}"
            )
            AppLog.d(
                "DataRepository",
                "update exception: " + th
            )
        }
    }
}
