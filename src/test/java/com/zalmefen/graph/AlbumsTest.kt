package com.zalmefen.graph

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.raltetec.WeldeDor
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The signed-in user's albums as the root graph's five album interactors share them: loaded from
 * the server (albums without photos left out), observed, and one deleted on the server and from
 * the list.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    @Test
    fun theUsersAlbumsLoadAndADeletedOneLeavesServerAndList() = runBlocking {
        val me = store.addAccount("albums.graph@example.org", "secret", "Alla").also { store.signIn(it) }
        val graph = AppComponent.get()
        // The signed-in account's id is written to settingsStore.duration before any interactor
        // runs.
        graph.settingsStore.duration = me.id
        val photo = Store.Content(store.nextId(), me.id).also { store.contents += it }
        val summer = Store.Gallery(store.nextId(), me.id, "Summer", "By the sea", photo.id).also { store.galleries += it }
        val works = Store.Gallery(store.nextId(), me.id, "Works", "Kitchens", photo.id).also { store.galleries += it }

        // The cast throws and fails the test if the load returns anything but Success.
        val loaded = graph.loadTorbeNo.execute() as LoadTorbeNo.LoadResult.Success
        assertEquals(
            listOf(
                WeldeDor(summer.id, photo.id, "Summer", "By the sea", listOf(photo.id)),
                WeldeDor(works.id, photo.id, "Works", "Kitchens", listOf(photo.id))
            ),
            loaded.torbeNo
        )

        assertEquals(DeleteRalteTec.DeleteResult.Success, graph.deleteRalteTec.execute(summer.id))
        // Filtering by owner leaves out galleries that other accounts put in the shared store.
        assertEquals(listOf(works.id), store.galleries.filter { it.ownerId == me.id }.map { it.id })
        assertEquals(listOf(works.id), graph.ralteTecEditor.execute().map { it.id })
        // ralteTecCreator returns a flow, and first() takes the value it holds right now.
        assertEquals(listOf(works.id), graph.ralteTecCreator.execute().first().map { it.id })
    }

    @Test
    fun anAlbumOfAnotherUserIsNotDeleted() = runBlocking {
        store.addAccount("albums.reader@example.org", "secret", "Rita").also { store.signIn(it) }
        val other = store.addAccount("albums.owner@example.org", "secret", "Olya")
        // This gallery has no content, and its fourth argument is 0.
        val theirs = Store.Gallery(store.nextId(), other.id, "Theirs", "", 0).also { store.galleries += it }

        // The test checks only the Error type, not its contents.
        assertEquals(true, AppComponent.get().deleteRalteTec.execute(theirs.id) is DeleteRalteTec.DeleteResult.Error)
        assertEquals(true, theirs in store.galleries)
    }
}
