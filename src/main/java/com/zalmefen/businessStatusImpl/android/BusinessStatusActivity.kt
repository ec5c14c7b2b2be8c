/*
 * Hosts the business status flow. The intent carries a BusinessStatusRequest, which the activity
 * reads lazily and hands to a BusinessStatusFragment placed in R.id.container on first creation.
 */
package com.zalmefen.businessStatusImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatusImpl.R
import com.zalmefen.utils.ViewUtils

class BusinessStatusActivity : BaseActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context, request: BusinessStatusRequest): Intent {
            return Intent(context, BusinessStatusActivity::class.java).also { intent ->
                intent.putActivityRequest(request)
            }
        }
    }

    /**
     * Read lazily from the extras that createIntent wrote, so the first access happens inside
     * onCreate below.
     */
    private val request by lazyActivityRequest<BusinessStatusRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_business_status)
        ViewUtils.applyInsets(this)

        // On recreation the fragment manager restores the existing fragment, so adding again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, BusinessStatusFragment.newInstance(request))
                .commit()
        }
    }
}
