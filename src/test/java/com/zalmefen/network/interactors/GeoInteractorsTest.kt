/*
 * Replaces the profile state's places with two "Lenina 1" addresses, one in Kazan and one in
 * Moscow. It then checks search, recent addresses and suggestions: searching from a point near
 * Moscow returns both sorted by distance, and the recent list afterwards holds the Moscow address.
 * A blank query is expected to fail with a generic network error.
 */
package com.zalmefen.network.interactors

import app.address.AddressEntity
import app.address.AddressSuggestion
import com.zalmefen.network.interactors.geo.GetAddressSearch
import com.zalmefen.network.interactors.geo.GetAddressSuggest
import com.zalmefen.network.interactors.geo.GetRecentAddresses
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProfileEndpoints

@RunWith(RobolectricTestRunner::class)
class GeoInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    /**
     * Kazan is added first, so the search must reorder the places by distance for Moscow to lead.
     */
    private val places = ProfileEndpoints.state(store).places.apply {
        clear()
        add(ProfileEndpoints.Place("Lenina 1", "Kazan", 49.10, 55.79))
        add(ProfileEndpoints.Place("Lenina 1", "Moscow", 37.61, 55.75))
    }

    @Test
    fun searchOrdersByDistanceAndIsRemembered() = runBlocking {
        store.signIn(store.addAccount("yana@example.org", "secret19", "Yana"))

        // From 37.6, 55.7 Moscow is about 0.01 and 0.05 degrees away and Kazan about 11.5 degrees
        // in longitude, so Moscow comes first.
        val found = GetAddressSearch(stack.api()).execute("lenina", 37.6, 55.7, null)
        assertEquals(
            GetAddressSearch.Result.Success(listOf(
                AddressEntity("Lenina 1", "Moscow", 37.61, 55.75),
                AddressEntity("Lenina 1", "Kazan", 49.10, 55.79)
            )),
            found
        )
        // After that search only the Moscow address is expected in the recent list.
        assertEquals(
            GetRecentAddresses.Result.Success(listOf(AddressEntity("Lenina 1", "Moscow", 37.61, 55.75))),
            GetRecentAddresses(stack.api()).execute()
        )
        // "kazan" matches the city regardless of case, and the suggestion joins street and city
        // with a comma.
        assertEquals(
            GetAddressSuggest.Result.Success(listOf(AddressSuggestion("Lenina 1, Kazan"))),
            GetAddressSuggest(stack.api()).execute("kazan", 37.6, 55.7, 5)
        )
    }

    @Test
    fun aSearchWithoutTextIsARefusedRequest() = runBlocking {
        // A single space counts as no text, so the request is refused.
        val result = GetAddressSearch(stack.api()).execute(" ", 37.6, 55.7, null)

        assertTrue((result as GetAddressSearch.Result.Error).networkError is NetworkError.GenericNetworkError)
    }
}
