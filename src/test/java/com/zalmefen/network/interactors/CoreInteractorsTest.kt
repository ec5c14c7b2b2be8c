/*
 * Covers a mix of interactors against one server: device push tokens, sign-in, the chat read date,
 * support chat settings and the app version check, wallet payments, task suggestions,
 * placeholders, price ranges and task creation, and config caching. The signedIn helper creates an
 * account and makes it current, which most tests need before any api call. The config test wires
 * the real data store, repository and preferences around the api, loads once, then adds a category
 * on the server to show that the next read comes from the saved copy.
 */
package com.zalmefen.network.interactors

import app.data.results.CategoriesLoader
import app.data.results.ConfigLoader
import app.config2.ConfigRepository
import app.di5.AppModule2
import app.task.entity.HighlightEntity
import com.google.gson.Gson
import com.zalmefen.config.interactors.impl.EnsureConfigImpl
import com.zalmefen.config.interactors.impl.GetCachedOrLoadConfig
import com.zalmefen.config.interactors.impl.GetCategoriesImpl
import com.zalmefen.data.preferences.impl.AppPreferenceImpl
import com.zalmefen.data.preferences.impl.TestPreferenceImpl
import com.zalmefen.data.repositories.DataStoreImpl
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.network.interactors.appversion.CheckAppVersion
import com.zalmefen.network.interactors.chat.UpdateChatLastReadDate
import com.zalmefen.network.interactors.device.SaveDeviceToken
import com.zalmefen.network.interactors.money.DoMobilePayment
import com.zalmefen.network.interactors.service.GetSupportChatSettings
import com.zalmefen.network.interactors.tasks.CreateTaskWithData
import com.zalmefen.network.interactors.tasks.GetPriceRangeGroups
import com.zalmefen.network.interactors.tasks.GetTaskSuggests
import com.zalmefen.network.interactors.tasks.GetTasksPlaceholders
import com.zalmefen.network.interactors.users.SignIn
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import security.crypto.CryptoConfig
import stubs.server.CoreEndpoints
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class CoreInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    /**
     * Every account made here shares one password; the distinct e-mails keep them apart in the
     * store.
     */
    private fun signedIn(email: String): Store.Account =
        store.addAccount(email, "secret-core2", "Core").also { store.signIn(it) }

    @Test
    fun pushTokensAreKeptPerDeviceWithTheirServerType() = runBlocking {
        val me = signedIn("token.keeper@example.org")
        val save = SaveDeviceToken(stack.api())

        // Both tokens belong to one account but to different device names, so the server must keep
        // one entry per device instead of overwriting the first.
        assertEquals(SaveDeviceToken.Result.Success, save.execute("fcm-1", SaveDeviceToken.TokenType.FIREBASE, "phone"))
        assertEquals(SaveDeviceToken.Result.Success, save.execute("hms-1", SaveDeviceToken.TokenType.HUAWEI, "tablet"))

        // tokensOf reads the server's own record, so the test sees the stored type code: FIREBASE
        // is expected as 1 and HUAWEI as 4.
        val tokens = CoreEndpoints.state(store).tokensOf(me.id)
        assertEquals(1, tokens.getValue("phone").type)
        assertEquals(4, tokens.getValue("tablet").type)
        assertEquals("hms-1", tokens.getValue("tablet").token)
    }

    @Test
    fun signInWithTheRightPasswordOpensTheSessionAndAWrongOneIsRefused() = runBlocking {
        val account = store.addAccount("sign.in.core2@example.org", "right-pass", "Sina")
        // The resource provider from AppModule2 supplies the text expected in the refusal below.
        val signIn = SignIn(stack.api(), AppModule2(stack.context).resourceProvider(stack.context))

        // The wrong password is tried first, while no session is open for this account.
        assertEquals(
            SignIn.Result.InvalidEmailOrPassword("Wrong e-mail or password"),
            signIn.execute("sign.in.core2@example.org", "wrong-pass")
        )
        val result = signIn.execute("sign.in.core2@example.org", "right-pass") as SignIn.Result.Success
        // The session id is expected to be the account id behind a "msid-" prefix, and the store's
        // current account switches to it.
        assertEquals("msid-${account.id}", result.msid)
        assertEquals(account.id, store.currentAccountId)
    }

    @Test
    fun updatingTheLastReadDateReadsWhatTheOtherUserSent() = runBlocking {
        val me = signedIn("reader.core2@example.org")
        val friend = store.addAccount("writer.core2@example.org", "secret", "Vera")
        val sent = listOf(store.addMessage(friend.id, me.id, "One"), store.addMessage(friend.id, me.id, "Two"))
        val mine = store.addMessage(me.id, friend.id, "Reply")

        // Called with the other user's id: only the messages that user sent to me become read, my
        // own reply stays unread.
        assertEquals(UpdateChatLastReadDate.ExecuteResult.Done, UpdateChatLastReadDate(stack.api()).execute(friend.id))
        assertTrue(sent.all { it.isRead })
        assertEquals(false, mine.isRead)
        // store.nextId() returns an id no account holds yet, so the call must end in an error.
        assertTrue(UpdateChatLastReadDate(stack.api()).execute(store.nextId()) is UpdateChatLastReadDate.ExecuteResult.Error)
    }

    @Test
    fun supportChatKnowsTheUserByTheSameTokenAndTheVersionIsSupported() = runBlocking {
        signedIn("support.core2@example.org")
        val first = GetSupportChatSettings(stack.api()).execute() as GetSupportChatSettings.Result.Success
        val second = GetSupportChatSettings(stack.api()).execute() as GetSupportChatSettings.Result.Success
        assertTrue(!first.supportChatSettings.userToken.isNullOrEmpty())
        // Two separate calls must give equal results, so the user token stays the same across
        // requests for one signed-in user.
        assertEquals(first, second)
        assertEquals(CheckAppVersion.Result2.Success, CheckAppVersion(stack.api()).execute())
    }

    @Test
    fun aWalletPaymentIsDeclinedAsForAnUnpaidAccount() = runBlocking {
        signedIn("wallet.core2@example.org")
        val pay = DoMobilePayment(stack.api())
        // A positive amount from a fresh account is expected to be declined, with the amount
        // quoted in the message.
        assertEquals(
            DoMobilePayment.DoMobilePaymentResult.Error(NetworkError.GenericNetworkError("The payment of 500 was declined")),
            pay.execute(500, "wallet-token", "order-1", objectId = 42L, objectType = 1)
        )
        // Zero is refused with a different message, and objectId and objectType may both be null.
        assertEquals(
            DoMobilePayment.DoMobilePaymentResult.Error(NetworkError.GenericNetworkError("The amount must be positive")),
            pay.execute(0, "wallet-token", "order-2", objectId = null, objectType = null)
        )
    }

    @Test
    fun aNewTaskTitleIsSuggestedPricedAndPlacedInItsCategory() = runBlocking {
        val me = signedIn("creator.core2@example.org")
        // The category is added straight to the store; its 900 and 3000 are the bounds the price
        // ranges below are cut from.
        val category = Store.Category(store.nextId(), "quokka", "Quokka grooming", 900, 3000).also { store.categories += it }
        store.addTask(me.id, "Walk my quokka")

        // The upper-case query still matches, so matching ignores case; the highlight 0 to 6
        // covers "Quokka" in the category title.
        val suggests = (GetTaskSuggests(stack.api()).execute("QUOKKA", null) as GetTaskSuggests.Result.Success).suggests
        val fromCategory = suggests.single { it.subcategoryId == category.id }
        assertEquals("Quokka grooming", fromCategory.text)
        assertEquals(listOf(HighlightEntity(begin = 0, end = 6)), fromCategory.highlight)
        // "Walk my " is eight characters long, so "quokka" in the task title is highlighted from 8
        // to 14.
        assertTrue(suggests.any { it.text == "Walk my quokka" && it.highlight == listOf(HighlightEntity(8, 14)) })

        val placeholders = (GetTasksPlaceholders(stack.api()).execute() as GetTasksPlaceholders.Result.Success).placeholders
        // The task added above is expected to be the first placeholder.
        assertEquals("Walk my quokka", placeholders.first().text)

        val groups = (GetPriceRangeGroups(stack.api()).execute() as GetPriceRangeGroups.Result.Success).groups
        val ranges = groups.single { it.subcategoryId == category.id }.ranges
        // 900 to 3000 spans 2100, cut into three steps of 700: 900 to 1600, 1600 to 2300 and 2300
        // to 3000.
        assertEquals(listOf(900 to 1600, 1600 to 2300, 2300 to 3000), ranges.map { it.minPrice to it.maxPrice })

        // The text contains "quokka grooming", so the task is expected to land in that category
        // with the full text as its name.
        val data = (CreateTaskWithData(stack.api()).execute("Need quokka grooming on Friday", null, null, null)
            as CreateTaskWithData.Result.Success).entity
        assertEquals(category.id, data.task.subcategoryId)
        assertEquals("Need quokka grooming on Friday", data.task.name)
        assertEquals(300, data.bonusesForPayingSettings.maxValue)
        // A text that matches no category is expected to fail.
        assertTrue(CreateTaskWithData(stack.api()).execute("Teach my parrot", null, null, null) is CreateTaskWithData.Result.Error)
    }

    @Test
    fun theConfigIsLoadedOnceAndServedFromTheCacheAfterwards() = runBlocking {
        // One TestPreferenceImpl goes to both the data store and the loader, so both read the same
        // test preferences.
        val testPreference = TestPreferenceImpl(stack.context)
        val dataStore = DataStoreImpl(stack.context, testPreference, CryptoConfig(null))
        val config = GetCachedOrLoadConfig(
            dataStore,
            ConfigRepository(RepositoryDelegateImpl(dataStore, Gson())),
            AppPreferenceImpl(stack.context),
            stack.api(),
            testPreference
        )
        val wombats = Store.Category(store.nextId(), "wombat", "Wombat sitting", null, null).also { store.categories += it }

        // EnsureConfigImpl makes the first load from the server, so the category added just before
        // must be in it.
        val loaded = EnsureConfigImpl(config).load() as ConfigLoader.ConfigResult.Success
        assertTrue(loaded.config.categories.any { it.id == wombats.id })
        // The escrow API's host: the stand-in's https side (https://{BaseDomain}/escrow/...).
        assertTrue(loaded.config.escrowConfig.apiConfig.baseDomain.startsWith("localhost:"))

        // Within ten minutes the saved config is served: a category added on the server is not seen yet.
        val koalas = Store.Category(store.nextId(), "koala", "Koala feeding", null, null).also { store.categories += it }
        // GetCategoriesImpl reads through the same GetCachedOrLoadConfig, which now holds a saved
        // config.
        val cached = GetCategoriesImpl(config).load(withFakeCategories = true) as CategoriesLoader.CategoriesResult.Success
        // Wombats present and koalas absent show that the categories come from the copy saved at
        // the first load.
        assertTrue(cached.categories.any { it.id == wombats.id })
        assertTrue(cached.categories.none { it.id == koalas.id })
    }
}
