package com.zalmefen.torteDor.ads

import android.os.Looper
import app.config2.ConfigApi
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig
import com.zalmefen.network.interactors.ApiStack
import com.zalmefen.torteDor.pages.list.pages.list.interactors.LoadAd
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AdEndpoints

/**
 * The task list's ad: the Adfox targeting config comes from the server, then the ad network is
 * asked on the main thread; no fill gives an error row-less result, a delivered ad a success.
 */
@RunWith(RobolectricTestRunner::class)
class LoadAdTest {

    private val stack = ApiStack()
    private val loadAd = LoadAd(stack.context, GetCachedOrLoadAdfoxConfig(stack.api<ConfigApi>()))

    @After
    fun tearDown() {
        NativeAdLoader.testAd = null
        AdEndpoints.state(stack.server.store).adfoxParams.clear()
    }

    /** Runs the interactor off the main thread (it blocks on the main dispatcher) while the main looper runs. */
    private fun execute(): LoadAd.AdLoadResult {
        val result = AtomicReference<LoadAd.AdLoadResult>()
        val failure = AtomicReference<Throwable>()
        val worker = thread { try { result.set(runBlocking { loadAd.execute() }) } catch (e: Throwable) { failure.set(e) } }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        failure.get()?.let { throw it }
        return result.get()
    }

    @Test
    fun noFillGivesError() {
        AdEndpoints.state(stack.server.store).adfoxParams["pt"] = "a"

        assertEquals(LoadAd.AdLoadResult.Error, execute())
    }

    @Test
    fun deliveredAdGivesSuccess() {
        val ad = object : NativeAd {
            override fun bindNativeAd(viewBinder: NativeAdViewBinder) = Unit
            override fun loadImages() = Unit
        }
        NativeAdLoader.testAd = ad

        val result = execute()

        assertSame(ad, (result as LoadAd.AdLoadResult.Success).ad)
    }
}
