package com.zalmefen.platform.recharge

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.zenredex.ZenreDexSettings
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentMethodToken
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.zalmefen.network.interactors.ApiStack
import com.zalmefen.network.interactors.money.DoMobilePayment
import errors2.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * Google Pay recharge on this host, where the wallet stand-in has no Google Pay: the button stays
 * hidden once the gateway from the config is kept, the payment sheet comes back cancelled, and a
 * payment the sheet did hand back is declined by the server (an unpaid account).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class GooglePayRechargeTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Built for the test environment and shared by both the button and the launcher.
     */
    private val paymentsClient = Wallet.getPaymentsClient(
        application,
        Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build(),
    )

    /** Hands its activity results to the launcher, as the recharge screen does. */
    class HostActivity : Activity() {
        // Set by the test right after setup and before any payment starts; a result handled before
        // that would throw, because the property is uninitialized.
        lateinit var launcher: PlatformPayLauncher
        val results = mutableListOf<PlatformPayLauncher.ActivityPayResult>()

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            results += launcher.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /** Runs [block] on the main thread, as the screen does, turning the looper until it ends. */
    private fun <T> onMain(block: suspend () -> T): T {
        // A Deferred from a fresh scope on the main dispatcher; its body runs only while the loop
        // below idles the main looper.
        val result = CoroutineScope(Dispatchers.Main).async { block() }
        val deadline = System.currentTimeMillis() + 10_000
        // Gives up after 10 s of wall time. getCompleted then throws IllegalStateException, and an
        // exception thrown by block is rethrown from it.
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.getCompleted()
    }

    @Test
    fun withoutGooglePayTheButtonIsHiddenAndTheConfigGatewayIsKept() {
        val prefs = ZenreDexSettings(application)
        val button = GetPayWithPlatformButtonImpl(paymentsClient, AppComponent.get().analyticsService, prefs)

        // The readiness check answers on the main thread.
        assertNull(onMain { button.execute() })
        // A null readiness answer leaves the gateway and merchant from the config in place.
        assertEquals("example", prefs.gatewayName)
        assertEquals("stand-in", prefs.merchantId)
    }

    @Test
    fun thePaymentSheetComesBackCancelledAndAHandedBackPaymentKeepsItsAmount() {
        val prefs = ZenreDexSettings(application)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.launcher = PlatformPayLauncherImpl(paymentsClient, prefs)

        // Starts the sheet for 700; the wallet's answer reaches onActivityResult once the looper
        // runs.
        activity.launcher.startPayment(700, activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one result arrived, and it carries no payment, which is what the cancelled sheet
        // gives.
        assertEquals(listOf(PlatformPayLauncher.ActivityPayResult.Empty), activity.results)
        // The amount is kept in prefs, so a result read later still knows it.
        assertEquals(700, prefs.amount)

        val sheetResult = Intent().also { PaymentData("txn-1", PaymentMethodToken("tok-1")).putIntoIntent(it) }
        // Passes 442 as the request code; the amount in the result comes from prefs, not from the
        // intent.
        val result = activity.launcher.handleActivityResult(442, Activity.RESULT_OK, sheetResult)
        val paid = (result as PlatformPayLauncher.ActivityPayResult.Success).paymentData as ZenreDexPaymentData
        assertEquals(700, paid.amount)
        assertEquals("txn-1", paid.paymentData.getGoogleTransactionId())
    }

    @Test
    fun aHandedBackPaymentIsDeclinedByTheServerAndOneWithoutTokenIsWrong() = runBlocking {
        val stack = ApiStack()
        stack.server.store.addAccount("google.pay@example.org", "secret-pay", "Payer").also { stack.server.store.signIn(it) }
        val pay = PayWithPlatformImpl(AppComponent.get().resourceManager, DoMobilePayment(stack.api()))

        // The token is present, so the payment reaches the server, which declines it for the
        // unpaid account; the message carries the amount 500.
        assertEquals(
            PayWithPlatform.PayResult.Error(NetworkError.GenericNetworkError("The payment of 500 was declined")),
            pay.execute(ZenreDexPaymentData(PaymentData("txn-2", PaymentMethodToken("tok-2")), 500), 42L, 1),
        )
        // With a null token the interactor answers WrongPaymentData, here with null for the other
        // two arguments as well.
        assertEquals(
            PayWithPlatform.PayResult.WrongPaymentData,
            pay.execute(ZenreDexPaymentData(PaymentData("txn-3", null), 500), null, null),
        )
    }
}
