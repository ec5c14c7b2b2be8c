package com.zalmefen.draneZaImpl

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android.RegisterDealWalletOneActivity
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android.RegisterDealWalletOneFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The WalletOne deal registration (RegisterDealWalletOneRequest, through the draneZa resolver the
 * navigation installer registers): the page asks the escrow host, named by the config, to register
 * the deal; the stand-in's escrow config gives no https host, so the registration fails, the page
 * says so, and its OK closes the screen with FAILURE.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterDealWalletOneScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRequestOpensThePageWhichReportsTheFailedRegistrationAndCloses() {
        ServerStandIn.shared().pointAppAt(application)
        val request = RegisterDealWalletOneRequest(
            taskId = 71, offerId = 5, description = "Fix the tap", priceWithoutCommission = 1500,
            actualityDate = null, version = 1, cardId = null
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(RegisterDealWalletOneActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(RegisterDealWalletOneActivity::class.java, intent).setup().get()
        assertTrue("Safe deal" in texts(activity.findViewById<Toolbar>(com.zalmefen.R.id.toolbar)))
        assertTrue(activity.supportFragmentManager.fragments.any { it is RegisterDealWalletOneFragment })

        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (dialogs(activity.supportFragmentManager).isNotEmpty()) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = dialogs(activity.supportFragmentManager).single().dialog as AlertDialog
        assertEquals(
            "The deal could not be registered. Try again later",
            dialog.findViewById<TextView>(com.zalmefen.R.id.message_view)!!.text.toString()
        )

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
