package com.zalmefen.draneZaImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorActivity
import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The safe-deal executor choice (ChooseSbrExecutorRequest, through the draneZa resolver the
 * navigation installer registers): the screen opens with its title and page and loads the offer;
 * the stand-in knows no such task, so the page shows the error and the screen stays open.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseSbrExecutorScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRequestOpensTheScreenWhichReportsAnOfferItCannotLoad() {
        ServerStandIn.shared().pointAppAt(application)
        val request = ChooseSbrExecutorRequest(
            launchSource = SourceStart.TASK_CARD, userId = 3, taskId = 987_654, offerId = 5,
            categoryName = "Repairs", isOpenedFromRecommendations = false, offerCost = 1500
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(ChooseSbrExecutorActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(ChooseSbrExecutorActivity::class.java, intent).setup().get()
        assertTrue("Safe deal" in texts(activity.findViewById<Toolbar>(com.zalmefen.R.id.toolbar)))
        assertTrue(activity.supportFragmentManager.fragments.any { it is ChooseSbrExecutorFragment })

        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (dialogs(activity.supportFragmentManager).isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(dialogs(activity.supportFragmentManager).isNotEmpty())
        assertFalse(activity.isFinishing)
    }
}
