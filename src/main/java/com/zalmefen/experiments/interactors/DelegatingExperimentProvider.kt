/*
 * Wraps another ExperimentProvider and forwards both the single lookup and the full listing to it
 * unchanged. The secondary constructor builds a MapExperimentProvider from the four dependencies,
 * so callers holding only those get the map-backed lookup.
 */
package com.zalmefen.experiments.interactors

import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import experiment.ExperimentBase
import experiments.cache.ExperimentsRepository
import kotlin.reflect.KClass

class DelegatingExperimentProvider(private val provider: ExperimentProvider) : ExperimentProvider {

    /**
     * Each call builds a new MapExperimentProvider, so every wrapper made this way holds its own
     * separate set of experiment instances.
     */
    constructor(
        experimentsRepository: ExperimentsRepository,
        getExperimentOption: GetExperimentOption,
        dataLocker: DataLocker,
        analyticsManager: EventHandler
    ) : this(
        MapExperimentProvider(experimentsRepository, getExperimentOption, dataLocker, analyticsManager)
    )

    override fun <T : ExperimentBase> getExperiment(clazz: KClass<T>): T {
        return provider.getExperiment(clazz)
    }

    override fun getExperiments(): List<ExperimentBase> {
        return provider.getExperiments()
    }
}
