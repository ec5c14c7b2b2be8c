/*
 * Hosts one screen fragment, built from the lazily read request, inside the content view once, on
 * the activity's first creation.
 */
package com.zalmefen.ixsaRaImpl.legacy.android

import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import resourceids.dimens.LayoutIds
import resourceids.ViewIds

internal class IxsaRaActivity : BaseActivity() {

    private val request by lazyActivityRequest<IxsaRaRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.ixsaRa)
        setWhiteStatusBar()

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = IxsaRaFragment.create(request)
            supportFragmentManager.beginTransaction()
                .add(ViewIds.content, fragment, TAG_CONTENT)
                .commit()
        }
    }

    private companion object {
        const val TAG_CONTENT = "TAG_CONTENT"
    }
}
