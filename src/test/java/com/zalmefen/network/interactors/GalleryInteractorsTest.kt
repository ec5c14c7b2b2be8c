/*
 * Saves an album for the signed-in owner, then deletes it twice. The first delete succeeds and the
 * second gets a not-found error naming the album id.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.galleries.DeleteGallery
import com.zalmefen.network.interactors.galleries.SaveGallery
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    private val owner = store.addAccount("nina@example.org", "secret11", "Nina").also { store.signIn(it) }

    @Test
    fun savedAlbumCanBeDeletedOnce() = runBlocking {
        // The album is then found through the store by owner; single() fails if the owner has more
        // than one.
        assertEquals(SaveGallery.Result.Success, SaveGallery(stack.api()).execute("0", "Kitchens", "Done in 2024", 0, "s1"))
        val album = store.galleries.single { it.ownerId == owner.id }
        assertEquals("Kitchens", album.name)

        assertEquals(DeleteGallery.Result.Success, DeleteGallery(stack.api()).execute(album.id))
        assertEquals(
            DeleteGallery.Result.Error(NetworkError.GenericNetworkError("Album ${album.id} not found")),
            DeleteGallery(stack.api()).execute(album.id)
        )
    }
}
