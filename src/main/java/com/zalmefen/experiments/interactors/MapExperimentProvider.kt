/*
 * Creates one instance of each experiment implementation up front, all sharing the same
 * repository, option reader, locker and analytics handler, and serves them by class. getExperiment
 * looks up the requested class in the map and casts the stored instance to the requested type,
 * while getExperiments returns every stored instance as a list. The map is filled once during
 * construction and never changed afterwards, so repeated lookups for the same class return the
 * same object for this provider's lifetime.
 */
package com.zalmefen.experiments.interactors

import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.experiments.domain.experiments.CreateTaskBannersForProsAndroidExperimentImpl
import com.zalmefen.experiments.domain.experiments.MainScreenOnboardingAndroidExperiment
import com.zalmefen.experiments.domain.experiments.MainScreenOnboardingAndroidExperimentImpl
import com.zalmefen.experiments.domain.experiments.NoRelevantOffersExperiment
import com.zalmefen.experiments.domain.experiments.NoRelevantOffersExperimentImpl
import com.zalmefen.experiments.domain.experiments.PauseResumeOffersExperiment
import com.zalmefen.experiments.domain.experiments.PauseResumeOffersExperimentImpl
import com.zalmefen.experiments.domain.experiments.RedesignProProfileAndroidExperiment
import com.zalmefen.experiments.domain.experiments.RedesignProProfileAndroidExperimentImpl
import com.zalmefen.experiments.domain.experiments.ReferralProgramAndroidExperiment
import com.zalmefen.experiments.domain.experiments.ReferralProgramAndroidExperimentImpl
import com.zalmefen.experiments.domain.experiments.Sbr15PercentsAndroidExperiment
import com.zalmefen.experiments.domain.experiments.Sbr15PercentsAndroidExperimentImpl
import com.zalmefen.experiments.domain.experiments.SortByDateInResponseListAndroidExperiment
import com.zalmefen.experiments.domain.experiments.TaskCloseExperiment
import com.zalmefen.experiments.domain.experiments.TaskCloseExperimentImpl
import com.zalmefen.experiments.domain.experiments.SortByDateInResponseListAndroidImpl
import com.zalmefen.experiments.domain.experiments.TasksWithCtaMainScreenAndroidExperiment
import com.zalmefen.experiments.domain.experiments.TasksWithCtaMainScreenAndroidExperimentImpl
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import experiment.ExperimentBase
import experiments.cache.ExperimentsRepository
import kotlin.reflect.KClass

class MapExperimentProvider(
    experimentsRepository: ExperimentsRepository,
    getExperimentOption: GetExperimentOption,
    dataLocker: DataLocker,
    analyticsManager: EventHandler
) : ExperimentProvider {
    /**
     * Keys are the KClass objects callers pass to getExperiment, and the lookup matches them
     * exactly, so asking for an Impl class or a supertype finds nothing. The
     * CreateTaskBannersForProsAndroidExperimentImpl entry is keyed by AnalyticsAwareExperiment, so
     * it can only be fetched with that class. mapOf keeps insertion order, which getExperiments
     * preserves.
     */
    private val experimentsByClass = mapOf<KClass<*>, ExperimentBase>(
        Sbr15PercentsAndroidExperiment::class to Sbr15PercentsAndroidExperimentImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        ),
        MainScreenOnboardingAndroidExperiment::class to MainScreenOnboardingAndroidExperimentImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        ),
        NoRelevantOffersExperiment::class to NoRelevantOffersExperimentImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        ),
        TasksWithCtaMainScreenAndroidExperiment::class to TasksWithCtaMainScreenAndroidExperimentImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        ),
        RedesignProProfileAndroidExperiment::class to RedesignProProfileAndroidExperimentImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        ),
        AnalyticsAwareExperiment::class to CreateTaskBannersForProsAndroidExperimentImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        ),
        SortByDateInResponseListAndroidExperiment::class to SortByDateInResponseListAndroidImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        ),
        ReferralProgramAndroidExperiment::class to ReferralProgramAndroidExperimentImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        ),
        PauseResumeOffersExperiment::class to PauseResumeOffersExperimentImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        ),
        TaskCloseExperiment::class to TaskCloseExperimentImpl(
            experimentsRepository,
            getExperimentOption,
            dataLocker,
            analyticsManager
        )
    )

    /**
     * A class with no entry makes error throw IllegalStateException naming the class, instead of
     * returning null.
     */
    override fun <T : ExperimentBase> getExperiment(clazz: KClass<T>): T {
        val result = experimentsByClass[clazz] ?: error(
            "There is no $clazz in map! Annotate $clazz properly!"
        )
        // The cast is unchecked because values are typed ExperimentBase. It holds only when the
        // instance stored under clazz implements T. Since T is erased to ExperimentBase here, a
        // mismatched entry would fail at the caller's use site rather than on this line.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * toList copies the values in map order, so each call yields a fresh list holding the same
     * shared instances.
     */
    override fun getExperiments(): List<ExperimentBase> {
        return experimentsByClass.values.toList()
    }
}
