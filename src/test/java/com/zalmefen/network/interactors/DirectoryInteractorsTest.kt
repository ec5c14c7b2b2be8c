/*
 * Covers the citizenship list, an executor's certificates and the profile deletion page. One test
 * swaps the server's route for the country list with a truncated body to check that an unparsable
 * answer maps to the app's server-error text. It then reinstalls every route with
 * Endpoints.install in a finally block, so later tests get the normal handlers back. Unknown user
 * ids are expected to give a generic not-found error.
 */
package com.zalmefen.network.interactors

import api.ErrorMessageKeys
import app.di5.AppModule2
import certificate.CertificateEntity
import com.zalmefen.network.interactors.citizenships.GetCountryList
import com.zalmefen.network.interactors.executors.GetCertificates
import com.zalmefen.network.interactors.tokens.GetDeleteProfileUrl
import country.data.CountryEntity
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Endpoints
import stubs.server.ServerStandIn
import stubs.server.Store

/** Citizenships, executors' certificates and the profile deletion page. */
@RunWith(RobolectricTestRunner::class)
class DirectoryInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun citizenshipsAreListedAndABrokenAnswerIsAServerError() = runBlocking {
        // The country is added with a fresh id and is expected at the end of the list.
        val country = Store.Country(store.nextId(), "Armenia").also { store.countries += it }
        val listed = GetCountryList(stack.api()).execute() as GetCountryList.Result.Success
        assertEquals(CountryEntity(country.id, "Armenia"), listed.countries.last())

        // The server's answer breaks off in the middle of the list.
        try {
            // With status 200 and Code 0, the failure can only come from reading the cut-off body.
            stack.server.route("GET", "citizenships/list") { ServerStandIn.Answer(200, "{\"Code\":0,\"Data\":[{\"Id\":1,\"Na") }
            // The expected message is the SERVER_ERROR string from the app's resource provider.
            val serverError = AppModule2(stack.context).resourceProvider(stack.context).getString(ErrorMessageKeys.SERVER_ERROR)
            assertEquals(
                GetCountryList.Result.Error(NetworkError.GenericNetworkError(serverError)),
                GetCountryList(stack.api()).execute()
            )
        } finally {
            // Runs even when an assertion fails, so the broken route does not stay installed for
            // later tests.
            Endpoints.install(stack.server)
        }
    }

    @Test
    fun certificatesOfAKnownExecutorOnly() = runBlocking {
        val executor = store.addAccount("anna@example.org", "secret15", "Anna")
        // The certificate is added to the account object directly, without an api call.
        executor.certificates += Store.Certificate("ISO-9001", "Quality management")

        assertEquals(
            GetCertificates.Result.Success(listOf(CertificateEntity("ISO-9001", "Quality management"))),
            GetCertificates(stack.api()).execute(executor.id)
        )
        // The test expects no account to hold id 1, so the lookup is refused.
        assertEquals(
            GetCertificates.Result.Error(NetworkError.GenericNetworkError("User 1 not found")),
            GetCertificates(stack.api()).execute(1)
        )
    }

    @Test
    fun deletionPageIsTheSignedInUsers() = runBlocking {
        val me = store.addAccount("ilya@example.org", "secret16", "Ilya").also { store.signIn(it) }
        val result = GetDeleteProfileUrl(stack.api()).execute() as GetDeleteProfileUrl.Result.Success
        // The url is built from the server's port and the signed-in account's id.
        assertEquals("http://127.0.0.1:${stack.server.port}/profile/delete?user=${me.id}", result.url)
    }
}
