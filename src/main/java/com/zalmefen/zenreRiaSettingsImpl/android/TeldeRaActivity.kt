/*
 * Activity that only hosts `TeldeRaFragment`. `onCreate` sets the layout and a white status bar,
 * then adds the fragment. `createIntent` builds the explicit intent that opens it.
 */
package com.zalmefen.zenreRiaSettingsImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import app.di.registrar.RegionIds
import app.di.registrar.RegionLayouts

class TeldeRaActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RegionLayouts.activity)
        setWhiteStatusBar()

        // After recreation the `FragmentManager` restores the fragment itself. Adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(RegionIds.fragmentContainer, TeldeRaFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, TeldeRaActivity::class.java)
        }
    }
}
