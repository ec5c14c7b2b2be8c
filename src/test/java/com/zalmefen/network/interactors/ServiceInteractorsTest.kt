/*
 * Covers the service interactors with one signed-in account per test. Badges are listed with an
 * optional action, and content is deleted only when the account owns it. Cities are found by a
 * prefix of their name, along with their motivation settings. The calreRen category list keeps
 * only the ids that match stored categories. Each case seeds the store directly and compares whole
 * entities where it can.
 */
package com.zalmefen.network.interactors

import app.model.ExecutorBadgeAction
import calreren.AgreeCalreRenCategoriesEntity
import com.zalmefen.network.interactors.categories.GetAgreeCalreRenCategories
import app.model.ExecutorBadgeEntity
import app.model.FindCityItemEntity
import app.model.MotivationSettingEntity
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.network.interactors.service.FindCities
import com.zalmefen.network.interactors.service.GetAllBadges
import com.zalmefen.network.interactors.service.GetMotivationSettings
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class ServiceInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    private val me = store.addAccount("rita@example.org", "secret14", "Rita").also { store.signIn(it) }

    @Test
    fun badgesComeWithTheirButtons() = runBlocking {
        // Clears whatever badges the store starts with, so the expected list is exactly the two
        // seeded here.
        store.badges.clear()
        store.badges += Store.Badge("fast", "Fast", "Answers within an hour", "How to get it", "https://example.org/fast")
        // With no button text and no link, this badge maps to a null action.
        store.badges += Store.Badge("verified", "Verified", "Passport checked", null, null)

        assertEquals(
            GetAllBadges.Result.Success(
                listOf(
                    ExecutorBadgeEntity("fast", "Fast", "Answers within an hour", ExecutorBadgeAction("How to get it", "https://example.org/fast")),
                    ExecutorBadgeEntity("verified", "Verified", "Passport checked", null)
                )
            ),
            GetAllBadges(stack.api()).execute()
        )
    }

    @Test
    fun onlyOwnContentIsDeleted() = runBlocking {
        val mine = Store.Content(store.nextId(), me.id).also { store.contents += it }
        // This content belongs to the next id, not to the signed-in account.
        val others = Store.Content(store.nextId(), me.id + 1).also { store.contents += it }

        assertEquals(DeleteContent.Result.Success, DeleteContent(stack.api()).execute(mine.id))
        // Checks the store itself, not just the returned result.
        assertTrue(store.contents.none { it.id == mine.id })
        // Content owned by another account is reported as not found.
        assertEquals(
            DeleteContent.Result.Error(NetworkError.GenericNetworkError("Content ${others.id} not found")),
            DeleteContent(stack.api()).execute(others.id)
        )
    }

    @Test
    fun citiesAreFoundByTheStartOfTheirNameWithTheirMotivation() = runBlocking {
        val kazan = Store.City(store.nextId(), "Kazan", "Tatarstan", "Russia").also { store.cities += it }
        store.cities += Store.City(store.nextId(), "Kaluga", "Kaluga Oblast", "Russia")
        store.motivationSettings += Store.MotivationSetting(kazan.id, listOf("bonus"))

        // "kaz" matches Kazan but not Kaluga, so matching is by prefix without regard to case, and
        // the result carries the region and the country.
        assertEquals(
            FindCities.Result.Success(listOf(FindCityItemEntity(kazan.id, "Kazan", "Tatarstan", "Russia"))),
            FindCities(stack.api()).execute("kaz")
        )
        val settings = (GetMotivationSettings(stack.api()).execute() as GetMotivationSettings.Result.Success).motivationSettings
        // Picks Kazan's entry with single, which also asserts that it appears exactly once.
        assertEquals(MotivationSettingEntity(kazan.id, listOf("bonus")), settings.single { it.cityId == kazan.id })
    }

    @Test
    fun calreRenCategoriesAreTheSignedInExecutorsKnownOnes() = runBlocking {
        val category = Store.Category(store.nextId(), "cleaning", "Cleaning", null, null).also { store.categories += it }
        // The 1 has no match in the result, so only the seeded category's id comes back.
        me.calreRenCategoryIds = listOf(category.id, 1)

        assertEquals(
            GetAgreeCalreRenCategories.AgreeCalreRenCategoriesResult.Success(AgreeCalreRenCategoriesEntity(listOf(category.id))),
            GetAgreeCalreRenCategories(stack.api()).execute()
        )
        // Signing out turns the same call into backend error 1003.
        store.currentAccountId = null
        assertEquals(
            GetAgreeCalreRenCategories.AgreeCalreRenCategoriesResult.Error(NetworkError.BackendError(1003, "Sign in first")),
            GetAgreeCalreRenCategories(stack.api()).execute()
        )
    }
}
