/*
 * Hosts FindCityFragment inside a single container layout with a white status bar, and provides
 * newIntent to build the explicit intent that starts this activity.
 */
package com.zalmefen.findCityImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.findCityImpl.R

class FindCityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_container)
        setWhiteStatusBar()
        initFragment(savedInstanceState)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // When the state is non-null, the fragment manager restores the previous fragment itself,
        // and replacing it here would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, FindCityFragment.newFragment())
                .commit()
        }
    }

    companion object IntentFactory {
        fun newIntent(context: Context): Intent = Intent(context, FindCityActivity::class.java)
    }
}
