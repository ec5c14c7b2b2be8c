/*
 * Hosts the verification flow in an activity. createIntent writes the request into the launch
 * intent, the activity reads it back lazily, and it hands the request to VerificationFragment,
 * which is put into the activity container on first creation. Moving between the individual pages
 * is left to that fragment.
 */
package com.zalmefen.verificationSimplifiedImpl.main.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.verificationSimplified.VerificationRequest
import verificationResources.IdResources
import verificationResources.LayoutResources

class VerificationActivity : BaseActivity() {
    private val request: VerificationRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activityVerification)
        // On recreation the fragment manager restores the fragment already in the container, so
        // adding it again would replace it and lose its state.
        if (savedInstanceState == null)
            showVerificationFragment()
    }

    private fun showVerificationFragment() {
        supportFragmentManager
                .beginTransaction()
                .replace(IdResources.activityContainer, VerificationFragment.factory(request))
                .commit()
    }

    companion object {
        fun createIntent(context: Context, request: VerificationRequest): Intent {
            val intent = Intent(context, VerificationActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }
}
