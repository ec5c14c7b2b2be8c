/*
 * Hosts the tariffs screen. An Intent from createIntent carries a TariffsRequest, which the
 * activity reads lazily and hands to a TariffsFragment placed in its container.
 */
package com.zalmefen.tariffsImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.R

internal class TariffsActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context, request: TariffsRequest) =
            Intent(context, TariffsActivity::class.java).apply {
                putActivityRequest(request)
            }
    }

    /**
     * Resolved from the launching Intent on first access, which happens only when addFragment runs
     * on a fresh start.
     */
    private val request: TariffsRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tariffs)
        setWhiteStatusBar()
        addFragment(savedInstanceState)
    }

    private fun addFragment(savedInstanceState: Bundle?) {
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, TariffsFragment.newInstance(request))
                .commit()
        }
    }
}
