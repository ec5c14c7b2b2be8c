/*
 * Hosts the profile screen by setting the activity layout and placing a new profile fragment into
 * its container.
 */
package com.zalmefen.myProfileImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import profileres.Layouts
import registration.ViewIds

class MyProfileActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, MyProfileActivity::class.java)
    }

    private fun showProfileFragment() {
        val myProfileFragment = MyProfileFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.container, myProfileFragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activity_my_profile)

        // Runs only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, and replacing it would discard that restored state.
        if (savedInstanceState == null) {
            showProfileFragment()
        }
    }
}
