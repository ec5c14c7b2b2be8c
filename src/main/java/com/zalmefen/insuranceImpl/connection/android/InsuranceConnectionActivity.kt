/*
 * Hosts a single InsuranceConnectionFragment in the activity's fragment container; the companion
 * builds an explicit intent to launch it.
 */
package com.zalmefen.insuranceImpl.connection.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import insuranceresources.Ids
import insuranceresources.Layouts

class InsuranceConnectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.insuranceConnectionActivity)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(Ids.fragmentContainer, InsuranceConnectionFragment())
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, InsuranceConnectionActivity::class.java)
    }
}
