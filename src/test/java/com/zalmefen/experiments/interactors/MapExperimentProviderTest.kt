/*
 * Checks the map experiment provider against an experiments repository held in memory. A
 * HashMap-backed DataStore holds the JSON that RepositoryDelegateImpl writes with Gson, and a
 * Mutex-backed DataLocker serialises access. The test saves two variants to the cache, asks the
 * provider for two experiments, and checks both the answers and the analytics events collected in
 * a list.
 */
package com.zalmefen.experiments.interactors

import analytics.core.EventHandler
import app.analytics.events.AnalyticsEvent
import com.google.gson.Gson
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStore
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.experiments.domain.experiments.NoRelevantOffersExperiment
import com.zalmefen.experiments.domain.experiments.PauseResumeOffersExperiment
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import experiments.cache.ExperimentsRepository
import experimentsmodel.Experiment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The experiments read the user's groups from the experiments cache (stored as JSON through the
 * app's repository delegate): the group decides, and an exposure event is sent for an enabled
 * variant only.
 */
@RunWith(RobolectricTestRunner::class)
class MapExperimentProviderTest {

    /**
     * Data is kept by key: save overwrites an existing entry, and deleting a missing key does
     * nothing.
     */
    private val files = HashMap<String, ByteArray>()
    private val store = object : DataStore {
        override suspend fun save(key: String, data: ByteArray) { files[key] = data }
        override suspend fun hasValue(key: String) = key in files
        override suspend fun get(key: String) = files[key]
        // Each call returns a new channel on which nothing is ever sent, so no change is ever
        // signalled.
        override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> = Channel()
        override suspend fun delete(key: String) { files.remove(key) }
    }
    private val locker = object : DataLocker {
        // A kotlinx Mutex is not reentrant, so a second lock while it is held suspends, even from
        // the same coroutine.
        private val mutex = Mutex()
        override suspend fun lock() = mutex.lock()
        override suspend fun unlock() = mutex.unlock()
    }
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * The experiments cache and the experimental settings share one delegate, so both read and
     * write the same map.
     */
    private val delegate = RepositoryDelegateImpl(store, Gson())
    private val experiments = ExperimentsRepository(delegate)
    /**
     * The same locker goes both to GetExperimentOption and to the provider; the handler adds every
     * event the provider sends to events.
     */
    private val provider = MapExperimentProvider(
        experiments,
        GetExperimentOption(locker, ExperimentalSettingsRepository(delegate)),
        locker,
        object : EventHandler { override fun handleEvent(event: AnalyticsEvent) { events += event } }
    )

    @Test
    fun groupFromTheCacheDecidesAndExposureIsSentForEnabledVariants() = runBlocking {
        // The first variant is enabled in a non-control group; the second is disabled in the
        // control group.
        experiments.save(
            Experiment(
                listOf(
                    Experiment.ExperimentVariant("no_relevant_offers", "with_no_relevant_offers", true),
                    Experiment.ExperimentVariant("pause_resume_offers_android", "control", false)
                )
            )
        )

        // Both calls ask for analytics, but only one event is expected below, so the disabled
        // variant must send none.
        assertTrue(provider.getExperiment(NoRelevantOffersExperiment::class).isEnabled(sendAnalytics = true))
        assertFalse(provider.getExperiment(PauseResumeOffersExperiment::class).isEnabled(sendAnalytics = true))

        // The event's params name the experiment's label and group exactly as they were stored.
        assertEquals(
            listOf(mapOf("experiment_label" to "no_relevant_offers", "experiment_group" to "with_no_relevant_offers")),
            events.map { it.params }
        )
    }
}
