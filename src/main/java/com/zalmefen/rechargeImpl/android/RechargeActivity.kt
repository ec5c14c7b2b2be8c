/*
 * Hosts the recharge flow. It reads a RechargeAccountRequest from its launch intent, shows a
 * RechargeFragment built from it and starts payments through the app-wide rechargeStateStore.
 * Activity results are handed to the same store, and the outcome goes to the fragment, which
 * forwards it to its current child page. createIntent builds the launching intent with the request
 * already attached.
 */
package com.zalmefen.rechargeImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di2.AppComponent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.platform.recharge.PlatformPayLauncher
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.rechargeImpl.R
import com.zalmefen.utils.exhaustive

class RechargeActivity : BaseActivity() {

    private val requestDelegate = lazyActivityRequest<RechargeAccountRequest>()

    private val request by requestDelegate

    private fun findFragment() = supportFragmentManager.findFragmentById(R.id.fragment_container) as RechargeFragment

    private fun showInitialFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, RechargeFragment.newInstance(request))
                .commit()
        }
    }

    override fun provideExitAnimation() = R.anim.recharge_exit
    override fun provideEnterAnimation() = R.anim.recharge_enter

    /**
     * Passes this activity to the store so the payment can be started from it; its result comes
     * back in onActivityResult.
     */
    fun startPayment(amount: Int) {
        return AppComponent.get().rechargeStateStore.startPayment(amount, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge)
        setWhiteStatusBar()
        showInitialFragment(savedInstanceState)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An Empty result changes nothing. An Error shows its message, and a Success hands the
        // payment data to the fragment.
        return when (val result =
            AppComponent.get().rechargeStateStore.handleActivityResult(requestCode, resultCode, data)) {
            is PlatformPayLauncher.ActivityPayResult.Empty -> Unit
            is PlatformPayLauncher.ActivityPayResult.Error -> findFragment().showStatusMessage(result.message)
            is PlatformPayLauncher.ActivityPayResult.Success -> findFragment().showPaymentData(result.paymentData)
        }.exhaustive
    }

    companion object {

        fun createIntent(context: Context, request: RechargeAccountRequest): Intent {
            return Intent(context, RechargeActivity::class.java).apply { putActivityRequest(request) }
        }
    }
}
