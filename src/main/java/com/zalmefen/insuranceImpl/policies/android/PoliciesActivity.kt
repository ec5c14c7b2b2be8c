/*
 * Hosts a single PoliciesFragment in the fragment container on a white status bar; the companion
 * builds an explicit launch intent.
 */
package com.zalmefen.insuranceImpl.policies.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import insuranceresources.Ids
import insuranceresources.Layouts

class PoliciesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.policiesActivity)
        setWhiteStatusBar()

        // Skipped on recreation because the fragment manager restores the existing fragment;
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(Ids.fragmentContainer, PoliciesFragment())
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PoliciesActivity::class.java)
        }
    }
}
