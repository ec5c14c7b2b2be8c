package com.zalmefen.verificationSimplifiedImpl.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.activityRequest
import com.zalmefen.android.delegates.putRequest
import com.zalmefen.utils.setupWindow
import com.zalmefen.verificationSimplified.VerificationRequest
import resources.IdResources
import resources.LayoutResources

class VerificationActivity : BaseActivity() {
    /**
     * Read from the intent that createIntent fills through putRequest.
     */
    private val request: VerificationRequest by activityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activityVerification)
        setupWindow(this)
        // A restored activity already has its fragment back, so adding it again would stack a
        // duplicate.
        if (savedInstanceState == null)
            showVerificationFragment()
    }

    private fun showVerificationFragment() {
        supportFragmentManager
                .beginTransaction()
                .r(IdResources.activityContainer, VerificationFragment.factory(request))
                .k()
    }

    companion object {
        /**
         * The only intended way to start this activity, so the request is always present.
         */
        fun createIntent(context: Context, request: VerificationRequest): Intent {
            val intent = Intent(context, VerificationActivity::class.java)
            intent.putRequest(request)
            return intent
        }
    }
}
