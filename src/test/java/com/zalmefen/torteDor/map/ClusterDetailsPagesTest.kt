/*
 * Seeds 25 tasks priced 100, 200 and so on up to 2500, and stores their ids as the selected
 * cluster. It then builds the cluster details cache, gateway and settings mapper by hand on the
 * app graph. InitClusterDetails fetches the first page into the cache, and LoadMoreClusterDetails
 * fetches the ids still waiting. Each returns Success with whether more remain, and the cache is
 * read under the data lock after each call.
 */
package com.zalmefen.torteDor.map

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.time.Limit
import com.zalmefen.torteDor.pages.map.clusterDetails.data.ClusterDetailsCacheRepositoryImpl
import com.zalmefen.torteDor.pages.map.clusterDetails.data.ClusterDetailsGatewayImpl
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.InitClusterDetails
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadMoreClusterDetails
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.torteDor.pages.map.data.SelectedClusterRepositoryImpl
import kotlinx.coroutines.runBlocking
import lansator.LansaTorItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The cluster details sheet's pages against the server stand-in: a tapped cluster's first 20 tasks are
 * fetched and stored with the ids still to load, and the next page fetches the rest.
 */
@RunWith(RobolectricTestRunner::class)
class ClusterDetailsPagesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()

    private suspend fun <T> locked(block: suspend () -> T): T {
        graph.dataLocker.lock()
        try { return block() } finally { graph.dataLocker.unlock() }
    }

    @Test
    fun theClustersTasksComeInPagesOfTwenty() = runBlocking {
        val owner = server.store.addAccount("cluster.owner@example.org", "secret", "Lev")
        val tasks = (1..25).map { n ->
            server.store.addTask(owner.id, "Cluster task $n").also { TaskEndpoints.extrasOf(server.store).of(it).price = 100 * n }
        }
        val selected = SelectedClusterRepositoryImpl(graph.repositoryDelegate)
        // The cluster lists all 25 ids in the order the tasks were created.
        locked { selected.save(LansaTorItem(tasks.map { it.id })) }
        val cache = ClusterDetailsCacheRepositoryImpl(graph.repositoryDelegate)
        val gateway = ClusterDetailsGatewayImpl(graph.getMapTasks())
        val mapper = LansaTorFilterSettingsMapper(graph.appSettings)

        // Success(true) means ids remain after the first 20.
        assertEquals(InitClusterDetails.Result.Success(true), InitClusterDetails(mapper, graph.dataLocker, selected, cache, gateway)())
        val first = locked { cache.get()!! }
        assertEquals(tasks.take(20).map { it.id }, first.tasks.map { it.id })
        // The 5 ids not yet fetched, in cluster order.
        assertEquals(tasks.drop(20).map { it.id }, first.taskIdsToDownload)
        // Limit.Precise(300) is the third task's exact price.
        assertEquals(Limit.Precise(300), first.tasks[2].price)

        // Success(false) means nothing is left to load after the last 5.
        assertEquals(LoadMoreClusterDetails.Result.Success(false), LoadMoreClusterDetails(graph.dataLocker, cache, gateway, mapper)())
        val all = locked { cache.get()!! }
        // All 25 titles, in the cluster's order.
        assertEquals(tasks.map { it.title }, all.tasks.map { it.title })
        assertEquals(emptyList<Long>(), all.taskIdsToDownload)
    }
}
