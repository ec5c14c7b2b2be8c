/*
 * Declares the repository contract for applicant, document status, config, strings and feature
 * flag data. It exposes a StateFlow of a combined Data snapshot, suspend loaders that wrap each
 * item in a DataResult, a server message flow, and plain fetchers that return values directly.
 * Strings resolves display text by key, with feature toggles able to change the result.
 */
package ru.fendatia.cbr.internal.core.data.source.dynamic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.fendatia.cbr.internal.core.data.model.Agreement
import ru.fendatia.cbr.internal.core.data.model.Applicant
import ru.fendatia.cbr.internal.core.data.model.CBRMessage
import ru.fendatia.cbr.internal.core.data.model.ResponseWrapper
import ru.fendatia.cbr.internal.core.data.model.SnsConfig
import ru.fendatia.cbr.internal.ff.FeatureToggles
import ru.fendatia.cbr.internal.log.CBRLog
import ru.fendatia.cbr.internal.log.logTag

interface DataRepository {
    fun observeData(): StateFlow<Data>

    suspend fun loadApplicantState(force: Boolean): DataResult<Applicant>
    suspend fun loadDocumentStatus(force: Boolean): DataResult<ResponseWrapper>
    suspend fun loadConfigResult(force: Boolean): DataResult<SnsConfig>
    suspend fun loadStrings(): DataResult<Strings>
    suspend fun loadApplicantAction(id: String, force: Boolean): DataResult<Applicant>

    suspend fun refreshDataState()

    fun observeMessages(): Flow<CBRMessage.ServerMessage>

    suspend fun fetchStrings(): Strings

    suspend fun getCurrentApplicant(force: Boolean): Applicant?
    suspend fun fetchApplicant(id: String, force: Boolean): Applicant?
    suspend fun updateApplicant(applicant: Applicant)

    suspend fun loadApplicant(id: String, force: Boolean): DataResult<Applicant>

    suspend fun fetchApplicantAction(id: String?, force: Boolean): Applicant?
    suspend fun loadConfig(force: Boolean): SnsConfig

    data class Strings(
        val strings: Map<String, String> = mapOf(),
        val agreements: List<Agreement>? = null,
    ) {
        // With the remote flag on and its value mentioning "keys", the key itself is returned instead of the text.
        fun getResource(resourceKey: String): String? {
            // The lookup runs when the toggle is off or its value lacks "keys". A missing key is
            // logged, then yields null if the toggle is off, or the key itself if the toggle is on
            // without "keys".
            if (!FeatureToggles.remoteConfig.isEnabled || !FeatureToggles.remoteConfig.value.contains("keys", ignoreCase = true)) {
                val resource = strings[resourceKey]
                if (resource != null) {
                    return resource
                }
                CBRLog.log(logTag(this), "DataRepository: $resourceKey is not found")
                if (!FeatureToggles.remoteConfig.isEnabled) {
                    return null
                }
            }
            return resourceKey
        }

        /**
         * Keys are tried in order and lazily, so lookup stops at the first non-null result. For
         * example, with the toggle off and only "b" present, ("a", "b") logs "a" as missing and
         * returns strings["b"]. An empty result from every key, or no keys at all, gives "".
         */
        fun getFirstAvailable(vararg keys: String): String = keys
            .asSequence()
            .mapNotNull { getResource(it) }
            .firstOrNull() ?: ""
    }

    data class Data(
        val applicant: DataResult<Applicant>,
        val applicantAction: DataResult<Applicant?>?,

        val documentStatus: DataResult<ResponseWrapper>,
        val config: DataResult<SnsConfig>,
        val strings: DataResult<Strings>,
        val featureFlags: DataResult<FeatureFlags>,
    ) {
        /**
         * Only applicant, document status and config are checked, in that order; errors in
         * applicantAction, strings and featureFlags are not considered.
         */
        val firstError: Throwable?
            get() = applicant.error ?: documentStatus.error ?: config.error

        companion object
    }

    class FeatureFlags(
        val flags: List<FeatureFlag>,
    ) {
        data class FeatureFlag(
            val name: String,
            val isEnabled: Boolean,
            val value: String?,
        )
    }
}
