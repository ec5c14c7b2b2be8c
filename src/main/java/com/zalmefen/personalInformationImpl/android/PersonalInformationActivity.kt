/*
 * Hosts the personal-information screen. createIntent packs a PersonalInfoRequest into an Intent,
 * and the activity reads that request back when it is first used. It then hands the request to a
 * PersonalInformationFragment placed in the layout's fragment container.
 */
package com.zalmefen.personalInformationImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.personalInformation.PersonalInfoRequest
import com.zalmefen.personalInformationImpl.R

class PersonalInformationActivity : BaseActivity() {

    companion object {
        /**
         * The request is written into the intent with putActivityRequest, which is the counterpart
         * of the lazyActivityRequest delegate used below.
         */
        fun createIntent(context: Context, request: PersonalInfoRequest): Intent {
            val intent = Intent(context, PersonalInformationActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }
    }

    /**
     * Resolved on first access, which happens in onCreate when the fragment is built, after the
     * intent is available.
     */
    private val request: PersonalInfoRequest by lazyActivityRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, so replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_layout, PersonalInformationFragment.newInstance(request))
                .commit()
        }
    }
}
