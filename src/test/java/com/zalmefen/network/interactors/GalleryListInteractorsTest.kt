/*
 * Adds an album for one account straight to the store, signs in a different account, and checks
 * that the album is listed but that account may not create a new one. An id that belongs to no
 * account gives a not-found error.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.galleries.GetGalleries
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class GalleryListInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun anotherUsersAlbumsAreListedWithoutTheRightToAdd() = runBlocking {
        val owner = store.addAccount("dina@example.org", "secret23", "Dina")
        store.galleries += Store.Gallery(store.nextId(), owner.id, "Tiles", "Bathrooms", 0)
        // Signing in as someone other than the album's owner is what makes canCreateNewGallery
        // false.
        store.signIn(store.addAccount("egor@example.org", "secret24", "Egor"))

        val galleries = (GetGalleries(stack.api()).execute(owner.id) as GetGalleries.Result.Success).galleries
        assertEquals(listOf("Tiles"), galleries.entries?.map { it.title })
        assertEquals(false, galleries.canCreateNewGallery)
        // The test expects no account to hold id 2, so the listing is refused.
        assertEquals(
            GetGalleries.Result.Error(NetworkError.GenericNetworkError("User 2 not found")),
            GetGalleries(stack.api()).execute(2)
        )
    }
}
