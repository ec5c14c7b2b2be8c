/*
 * Creates the experiment objects by hand. The repository wraps a repository delegate. The data
 * getter and the provider both read that repository, plus an option source and the data locker.
 * Only the provider also takes an event handler.
 */
package experiments.di

import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.experiments.interactors.DelegatingExperimentProvider
import com.zalmefen.experiments.interactors.ExperimentProvider
import com.zalmefen.experiments.interactors.GetExperimentData
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import experiments.cache.ExperimentsRepository

object ExperimentsModule {
    fun createGetExperimentData(
        experimentsRepository: ExperimentsRepository,
        getExperimentOption: GetExperimentOption,
        dataLocker: DataLocker,
    ): GetExperimentData = GetExperimentData(experimentsRepository, getExperimentOption, dataLocker)

    fun createExperimentsRepository(repositoryDelegate: RepositoryDelegate): ExperimentsRepository =
        ExperimentsRepository(repositoryDelegate)

    /**
     * Returns the delegating implementation behind the ExperimentProvider type, so callers depend
     * only on the interface.
     */
    fun createExperimentsInteractor(
        experimentsRepository: ExperimentsRepository,
        getExperimentOption: GetExperimentOption,
        dataLocker: DataLocker,
        analyticsManager: EventHandler,
    ): ExperimentProvider = DelegatingExperimentProvider(experimentsRepository, getExperimentOption, dataLocker, analyticsManager)
}
