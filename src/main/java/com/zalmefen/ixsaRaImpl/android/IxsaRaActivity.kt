/*
 * Hosts an IxsaRaFragment built from an IxsaRaRequest. Callers launch it with createIntent, which
 * writes the request into the intent, and the activity reads it back lazily through
 * lazyActivityRequest before handing it to the fragment. The fragment is added only on first
 * creation.
 */
package com.zalmefen.ixsaRaImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.utils.ViewUtils

class IxsaRaActivity : BaseActivity() {

    /**
     * Lazy, so the intent is read only on first access, which happens only when no saved state
     * exists.
     */
    private val request: IxsaRaRequest by lazyActivityRequest<IxsaRaRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ixsara_activity)
        ViewUtils.applyInsets(this)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            val fragment = IxsaRaFragment.create(request)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.ixsara_content, fragment, "TAG_CONTENT")
                .commit()
        }
    }

    companion object {
        /**
         * Pairs with lazyActivityRequest, which reads the request that putActivityRequest stores
         * here.
         */
        fun createIntent(context: Context, request: IxsaRaRequest): Intent {
            return Intent(context, IxsaRaActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
