/*
 * Checks the insurance interactors against the server in ApiStack. The test seeds one running
 * policy and one expired policy for the signed-in account straight into the profile state. It then
 * reads the policy list and the configuration through stack.api().
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.insurance.GetConfiguration
import com.zalmefen.network.interactors.insurance.GetPoliciesList
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProfileEndpoints

@RunWith(RobolectricTestRunner::class)
class InsuranceInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun onlyRunningPoliciesAreListedWithTheirDaysLeft() = runBlocking {
        val me = store.addAccount("ilya@example.org", "secret28", "Ilya").also { store.signIn(it) }
        val today = LocalDate.now(ZoneOffset.UTC)
        ProfileEndpoints.state(store).policies.apply {
            // This policy started 10 days ago and ends 20 days ahead, so it is running and its
            // days left come out as 20.
            add(ProfileEndpoints.Policy(me.id, 3, "Repairs", today.minusDays(10), today.plusDays(20)))
            // This policy ended yesterday, so the list must leave it out.
            add(ProfileEndpoints.Policy(me.id, 4, "Moving", today.minusDays(40), today.minusDays(1)))
        }

        val policies = (GetPoliciesList(stack.api()).execute() as GetPoliciesList.Result.Success).policies
        assertEquals(listOf("Repairs" to 20), policies.map { it.categoryName to it.daysLeft })
        val urls = (GetConfiguration(stack.api()).execute() as GetConfiguration.Result.Success).configuration.urls
        // The base URL and the account id are filled in, while the category part stays the literal
        // {0}.
        assertEquals("${stack.server.baseUrl}insurance/buy?user=${me.id}&category={0}", urls.categoryUrl)
    }
}
