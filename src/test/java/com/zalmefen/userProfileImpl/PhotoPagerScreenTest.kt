package com.zalmefen.userProfileImpl

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.view.HackyViewPager
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.photoPagerImpl.android.PhotoPagerActivity
import com.zalmefen.photoPagerImpl.android.PhotoPagerAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The photo pager as the program opens it: the root intent factory of the graph the Application
 * builds (the pager's handler registered by the navigation installer) maps the request to the pager,
 * which shows the photos' content URLs from the requested one on, titled "n of m", wrapping around at
 * both ends.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoPagerScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheRequestedPhotoOfThree() {
        val intent = AppComponent.get().rootIntentFactory
            .createIntent(application, PhotoPagerRequest(photosIds = listOf(11L, 12L, 13L), initialIndex = 1))!!
        assertEquals(PhotoPagerActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(PhotoPagerActivity::class.java, intent).setup()
        val activity = controller.get()
        try {
            val pager = activity.findViewById<HackyViewPager>(com.zalmefen.photoPagerImpl.R.id.viewPager)
            val title = activity.findViewById<TextView>(com.zalmefen.photoPagerImpl.R.id.title)
            waitFor("the photos") { pager.adapter?.count == 5 }
            waitFor("the title") { title.text.isNotEmpty() }

            assertEquals("2 of 3", title.text.toString())
            val urls = (pager.adapter as PhotoPagerAdapter).urls
            assertEquals(listOf(13L, 11L, 12L, 13L, 11L).map { ServerUrlResolver.contentUrl(it) }, urls)
            // The requested photo, after the wrap-around copy of the last one.
            assertEquals(2, pager.currentItem)
        } finally {
            controller.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
