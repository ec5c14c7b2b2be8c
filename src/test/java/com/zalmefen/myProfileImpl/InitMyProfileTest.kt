/*
 * Runs the my-profile loading path without UI. InitMyProfile, built from its generated factory
 * with gateways and repositories over the root graph, fetches from ServerStandIn and writes what
 * it gets into the repositories. MyProfileReducer is built over the very same repository instances
 * and turns what was stored into screen state. Each test signs in a fresh account, runs the load
 * inside runBlocking, and checks its result. Because the reducer posts its state to the main
 * thread, the looper is idled before that state is read.
 */
package com.zalmefen.myProfileImpl

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.myProfileImpl.data.CategoriesGatewayImplFactory
import com.zalmefen.myProfileImpl.data.CertificatesGatewayImplFactory
import com.zalmefen.myProfileImpl.data.MyProfileCategoriesRepositoryImplFactory
import com.zalmefen.myProfileImpl.data.MyProfileCertificatesRepositoryImplFactory
import com.zalmefen.myProfileImpl.data.MyProfileGatewayImplFactory
import com.zalmefen.myProfileImpl.data.MyProfileRepositoryImplFactory
import com.zalmefen.myProfileImpl.data.RandomReviewRepositoryImplFactory
import com.zalmefen.myProfileImpl.data.UserDiscountsRepositoryImpl
import com.zalmefen.myProfileImpl.interactor.InitMyProfile
import com.zalmefen.myProfileImpl.interactor.InitMyProfileFactory
import com.zalmefen.myProfileImpl.interactor.MyProfileReducer
import com.zalmefen.myProfileImpl.interactor.MyProfileReducerFactory
import com.zalmefen.presentation.updater.UpdateReason
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The my-profile screen's loading, wired as its generated graph wires it from the root graph the
 * Application builds: InitMyProfile loads the signed-in user's profile, review, certificates and
 * categories from the server stand-in and stores them; the reducer then makes the screen's state
 * from what was stored. A user the server does not know ends the load with the server's error.
 */
@RunWith(RobolectricTestRunner::class)
class InitMyProfileTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()

    /**
     * These five repositories are passed to both initMyProfile and reducer, so the reducer reads
     * exactly what the load stored.
     */
    private val profileRepository = MyProfileRepositoryImplFactory.newInstance(graph.repositoryDelegate)
    private val certificatesRepository = MyProfileCertificatesRepositoryImplFactory.newInstance(graph.repositoryDelegate)
    private val randomReviewRepository = RandomReviewRepositoryImplFactory.newInstance(graph.repositoryDelegate)
    private val categoriesRepository = MyProfileCategoriesRepositoryImplFactory.newInstance(graph.repositoryDelegate)
    private val discountsRepository = UserDiscountsRepositoryImpl(graph.repositoryDelegate)

    private val initMyProfile: InitMyProfile = InitMyProfileFactory.newInstance(
        graph.dataLocker,
        MyProfileGatewayImplFactory.newInstance(graph.getCachedProfile(), graph.settingsStore, graph.serverUrlResolver, graph.ratingsApi, graph.featureFlags),
        CertificatesGatewayImplFactory.newInstance(graph.getCertificates(), graph.settingsStore, graph.serverUrlResolver),
        CategoriesGatewayImplFactory.newInstance(graph.categoryService),
        profileRepository,
        certificatesRepository,
        randomReviewRepository,
        categoriesRepository,
        graph.getRandomReview(),
        graph.settingsStore,
        graph.getUserDiscounts(),
        discountsRepository,
        graph.featureFlags,
    )

    private val reducer: MyProfileReducer = MyProfileReducerFactory.newInstance(
        graph.dataLocker,
        profileRepository,
        certificatesRepository,
        randomReviewRepository,
        categoriesRepository,
        graph.ralteTecEditor,
        graph.serverUrlResolver,
        graph.ratingsValidator,
        graph.featureFlags,
        discountsRepository,
        graph.appSettings,
    )

    /**
     * Adds an account, signs it in on the server, and stores its id in settingsStore.duration. The
     * second test overwrites that value to name a user the server does not have.
     */
    private fun signIn(email: String, name: String): Store.Account =
        server.store.addAccount(email, "secret", name).also {
            server.store.signIn(it)
            graph.settingsStore.duration = it.id
        }

    @Test
    fun loadsTheSignedInUsersProfileAndTheReducerShowsIt() {
        val account = signIn("quokka@example.org", "Quokka")
        val reviewer = server.store.addAccount("wombat@example.org", "secret", "Wombat")
        // One positive review of this user by another account, so the score must count 1 review
        // and the random review's author must be that reviewer.
        server.store.reviews += Store.Review(server.store.nextId(), reviewer.id, account.id, toExecutor = true, positive = true)

        val result = runBlocking { initMyProfile() }

        assertEquals(InitMyProfile.Result2.Success, result)
        // updateUi is handed a bare UpdateReason with no members.
        runBlocking { reducer.updateUi(object : UpdateReason {}) }
        // The reducer posts its state to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // results.value is null until a state has been posted, and data carries the reducer's
        // State; the type check is followed by a cast so its fields can be read.
        val state = reducer.results.value?.data
        assertTrue("$state", state is MyProfileReducer.State.Value)
        state as MyProfileReducer.State.Value
        assertEquals(account.id, state.userId)
        assertEquals("Quokka", state.firstName)
        assertEquals(1, state.reviewsScore.reviewsCount)
        assertEquals("Wombat", state.randomReview?.authorFirstName)
    }

    @Test
    fun aUserTheServerDoesNotKnowEndsTheLoadWithTheServersError() {
        signIn("dingo@example.org", "Dingo")
        // Long.MAX_VALUE is set after sign-in, replacing the real id with one that no account in
        // the store has.
        graph.settingsStore.duration = Long.MAX_VALUE

        val result = runBlocking { initMyProfile() }

        assertTrue("$result", result is InitMyProfile.Result2.Error)
    }
}
