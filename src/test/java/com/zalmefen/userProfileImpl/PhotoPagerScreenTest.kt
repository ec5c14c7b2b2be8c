package com.zalmefen.userProfileImpl

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.container.AppContainer
import app.di2.AppComponent
import app.di5.AppModule2
import com.google.gson.Gson
import com.zalmefen.base.navigation.RootIntentFactoryImpl
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStore
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.view.HackyViewPager
import com.zalmefen.firstscreens.unused
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.photoPagerImpl.android.PhotoPagerActivity
import com.zalmefen.photoPagerImpl.android.PhotoPagerAdapter
import com.zalmefen.presentation.controller.BaseControllerDependencies
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photopager.navigation.PhotoPagerNavigationHandler
import stubs.server.ServerStandIn

/**
 * The photo pager, opened from the intent the root intent factory builds for its request with the
 * pager's factory registered: it shows the photos' content URLs from the requested one on, titled
 * "n of m", and wraps around at both ends.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoPagerScreenTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun installGraph() {
        // The app's URLs are read once per process: they name the server stand-in, as in every test.
        ServerStandIn.shared().pointAppAt(context)
        val module = AppModule2(context)
        val files = HashMap<String, ByteArray>()
        val dataStore = object : DataStore {
            override suspend fun save(key: String, data: ByteArray) { synchronized(files) { files[key] = data } }
            override suspend fun hasValue(key: String) = synchronized(files) { key in files }
            override suspend fun get(key: String) = synchronized(files) { files[key] }
            override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> = Channel()
            override suspend fun delete(key: String) { synchronized(files) { files.remove(key) } }
        }
        val locker = object : DataLocker {
            private val mutex = Mutex()
            override suspend fun lock() = mutex.lock()
            override suspend fun unlock() = mutex.unlock()
        }
        val members: Map<String, Any> = mapOf(
            "getBaseControllerDependencies" to BaseControllerDependencies(unused()),
            "getOsInfo" to CachedThreadPoolDispatcher(),
            "getRepositoryDelegate" to RepositoryDelegateImpl(dataStore, Gson()),
            "getDataLocker" to locker,
            "getServerUrlResolver" to module.serverUrlResolver(),
            "getResourceManager" to module.resourceProvider(context),
        )
        AppContainer.install(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { proxy, method, _ ->
                when (method.name) {
                    "toString" -> "profiles graph"
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> members[method.name] ?: error("not reached by the photo pager: ${method.name}")
                }
            } as AppComponent
        )
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheRequestedPhotoOfThree() {
        installGraph()
        val factory = RootIntentFactoryImpl().apply { setFactories(listOf(PhotoPagerNavigationHandler())) }
        val intent = factory.createIntent(context, PhotoPagerRequest(photosIds = listOf(11L, 12L, 13L), initialIndex = 1))!!
        assertEquals(PhotoPagerActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(PhotoPagerActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<HackyViewPager>(com.zalmefen.photoPagerImpl.R.id.viewPager)
        val title = activity.findViewById<TextView>(com.zalmefen.photoPagerImpl.R.id.title)
        waitFor("the photos") { pager.adapter?.count == 5 }
        waitFor("the title") { title.text.isNotEmpty() }

        assertEquals("2 of 3", title.text.toString())
        val urls = (pager.adapter as PhotoPagerAdapter).urls
        assertEquals(listOf(13L, 11L, 12L, 13L, 11L).map { ServerUrlResolver.contentUrl(it) }, urls)
        // The requested photo, after the wrap-around copy of the last one.
        assertEquals(2, pager.currentItem)
    }
}
