/*
 * Hosts the phone verification flow in a single fragment container and holds back closing until a
 * fade-out has run. The request travels from the Intent built in createIntent into the hosted
 * fragment, and finish() hands control to that fragment's fade-out, which calls
 * finishAfterAnimation() to end the activity.
 */
package com.zalmefen.phoneVerificationImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.activityRequest
import com.zalmefen.android.delegates.setActivityRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import res.FragmentContainerIds
import res.FragmentLayoutRes

class VerifyPhoneNumberActivity : BaseActivity() {

    /**
     * Set on the first finish() call, so later calls, such as repeated back presses during the
     * fade, don't start another fade-out.
     */
    private var finishRequested = false

    private val requestLazy = activityRequest<VerifyPhoneNumberRequest>()

    // Fades the screen out first; the activity is really finished in finishAfterAnimation()
    override fun finish() {
        if (finishRequested) return
        finishRequested = true

        // Relies on onCreate having placed a VerifyPhoneNumberFragment in the container.
        val frame = supportFragmentManager.findFragmentById(FragmentContainerIds.container)
        (frame as VerifyPhoneNumberFragment).fadeOutAndClose()
    }

    /**
     * Called by the fragment when its fade-out ends or is cancelled, and goes straight to the base
     * finish, skipping the override above.
     */
    fun finishAfterAnimation() {
        super.finish()
    }

    override fun getToolbarResId(): Int {
        return 0
    }

    override fun getMenuResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentLayoutRes.activity)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(FragmentContainerIds.container, VerifyPhoneNumberFragment.newInstance(request))
                .commit()
        }
    }

    private val request: VerifyPhoneNumberRequest
        get() = requestLazy.value

    companion object {
        fun createIntent(context: Context, request: VerifyPhoneNumberRequest): Intent {
            val intent = Intent(context, VerifyPhoneNumberActivity::class.java)
            intent.setActivityRequest(request)
            return intent
        }
    }
}
