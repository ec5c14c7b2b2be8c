/*
 * Synchronizes feature flags and experiment labels with a backend and caches the outcome in
 * FeaturingPreferences. updateFeaturing builds a request from the test-settings option of every
 * FeatureType plus the keys of the provided experiments, and sends it through the API. On success
 * it stores the returned feature set id and enabled keys, and passes the experiment map to
 * SaveExperimentsToFileSystem. One mutex serializes updating, clearing and the readiness check,
 * while isFeatureEnabled and getFeatureSetId read preferences without it.
 */
package com.zalmefen.featuring.data

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.experiments.interactors.ExperimentProvider
import com.zalmefen.featuring.FeatureType
import com.zalmefen.featuring.data.FeaturingApiInterface.FeatureDto
import com.zalmefen.featuring.data.FeaturingApiInterface.RequestDto
import com.zalmefen.featuring.data.FeaturingApiInterface.ResultDto
import com.zalmefen.featuring.interactor.SaveExperimentsToFileSystem
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.testtools.testsettings.domain.FeatureTestOption
import com.zalmefen.testtools.testsettings.interactors.GetFeatureOption
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import experiment.ExperimentBase
import featuring.FeaturingManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FeaturingManagerImpl constructor(
    private val api: FeaturingApiInterface,
    private val preferences: FeaturingPreferences,
    private val getFeatureOption: GetFeatureOption,
    private val dataLocker: DataLocker,
    private val saveExperiments: SaveExperimentsToFileSystem,
    private val experimentsProvider: ExperimentProvider,
    applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher
) : FeaturingManager, CoroutineScope {

    /**
     * Coroutines started in this scope run on the shared IO dispatcher under one parent Job owned
     * by this manager.
     */
    override val coroutineContext: CoroutineContext = applicationIoCoroutineDispatcher + Job()

    private val featureTypes: List<FeatureType> = FeatureType.entries

    /**
     * Holding this lock keeps a clear from interleaving with applyResult, which could otherwise
     * leave an id without its feature list.
     */
    private val mutex = Mutex()

    override suspend fun clearFeaturing() = mutex.withLock {
        preferences.clear()
    }

    override suspend fun isFeatureEnabled(type: FeatureType) =
        preferences.enabledFeatures.contains(type.key)

    override fun getFeatureSetId() = preferences.featureSetId

    override suspend fun isFeaturingReady(): Boolean = mutex.withLock {
        preferences.hasStoredValues()
    }

    /**
     * Error handling is checked in order. A backend error always fails, even when values are
     * cached. Any other error succeeds only when the update is optional and a previous result is
     * stored, in which case the old values stay in use.
     */
    override suspend fun updateFeaturing(mandatoryUpdate: Boolean): FeaturingManager.UpdateResult = mutex.withLock {
        val featureList = createRequestDto()

        AppLogger.error(this, "start loading featuring")
        val result = api.setFeatures(featureList).await()
        when (result) {
            is CoroutineResult.Success -> {
                applyResult(result.value)
                FeaturingManager.UpdateResult.Success
            }

            is CoroutineResult.Error -> {
                when {
                    result.error is NetworkError.BackendError -> FeaturingManager.UpdateResult.Error(result.error)

                    !mandatoryUpdate && preferences.hasStoredValues() -> {
                        AppLogger.error(this, "Not mandatory update. Update featuring error. Has stored value.")
                        FeaturingManager.UpdateResult.Success
                    }

                    else -> {
                        AppLogger.error(this, "Can not initialize feature set id")
                        FeaturingManager.UpdateResult.Error(result.error)
                    }
                }
            }
        }
    }

    /**
     * Produces one FeatureDto per FeatureType entry, in enum order.
     */
    private suspend fun createRequestDto(): RequestDto {
        val featureList = featureTypes.map {
            val feature = getFeatureOption.execute(it)
            // For example, FORCE_DISABLE gives enabled false and override true, while NOT_REWRITED
            // gives enabled true and override null.
            val featureDto = FeatureDto(it.key, isEnabled(feature), getOverride(feature))
            AppLogger.info(this, "-->FeatureDto: $featureDto", "FeatureDto")
            featureDto
        }
        // Only each experiment's key is sent, not the experiment itself.
        val experimentsLabels = loadExperiments().map { it.key }
        return RequestDto(featureList, experimentsLabels)
    }

    private fun loadExperiments(): List<ExperimentBase> {
        return experimentsProvider.getExperiments()
    }

    private fun isEnabled(option: FeatureTestOption): Boolean {
        return when (option) {
            FeatureTestOption.NOT_REWRITED -> true
            FeatureTestOption.FORCE_ENABLE -> true
            FeatureTestOption.FORCE_DISABLE -> false
        }
    }

    // Null when the option is not rewritten in test settings, true otherwise.
    private fun getOverride(option: FeatureTestOption): Boolean? {
        return when (option) {
            FeatureTestOption.NOT_REWRITED -> null
            FeatureTestOption.FORCE_ENABLE -> true
            FeatureTestOption.FORCE_DISABLE -> true
        }
    }

    private suspend fun applyResult(result: ResultDto) {
        AppLogger.error(this, "Received new feature set id#${result.featureSet.featureSetId}")
        // The id is written before the feature list.
        preferences.featureSetId = result.featureSet.featureSetId
        // Only keys mapped to true are kept, so {"a": true, "b": false} stores {"a"}.
        preferences.enabledFeatures = result.featureSet.features.filterValues { it }.keys.toSet()
        // A null experiments map becomes an empty mutable map, so the save still runs.
        saveExperiments.execute(result.experiments.orEmpty().toMutableMap())
    }

}
