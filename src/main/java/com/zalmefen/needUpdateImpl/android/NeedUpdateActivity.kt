/*
 * Hosts the update prompt screen. createIntent stores a NeedUpdateRequest in the launching Intent,
 * and onCreate reads it back through the lazy delegate. It then places a NeedUpdateFragment built
 * from that request into the container view.
 */
package com.zalmefen.needUpdateImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.needUpdate.NeedUpdateRequest
import com.zalmefen.needUpdateImpl.R

class NeedUpdateActivity: BaseActivity() {

    private val request by lazyActivityRequest<NeedUpdateRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_need_update)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and a second replace would build a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, NeedUpdateFragment.newInstance(request))
                .commit()
        }
    }

    companion object Launcher {
        fun createIntent(context: Context, request: NeedUpdateRequest): Intent {
            return Intent(context, NeedUpdateActivity::class.java).apply {
                putActivityRequest(request)
            }
        }
    }
}
