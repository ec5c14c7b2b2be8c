/*
 * Hosts the user complaint screen: the request arrives inside the launching intent, and on a first
 * creation the activity adds a complaint fragment built from that request into its container.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.userProfile.UserComplaintRequest
import com.zalmefen.userProfileImpl.R

class UserComplaintActivity : BaseActivity() {

    private val request by lazyActivityRequest<UserComplaintRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setWhiteStatusBar()
        // This is skipped after recreation because the fragment manager restores the fragment it
        // already holds; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fragmentContainer, UserComplaintFragment.create(request))
            }
        }
    }

    /**
     * Callers build the intent here, so the request put into it is the one that request reads back
     * in onCreate.
     */
    companion object Launcher {
        fun createIntent(context: Context, request: UserComplaintRequest): Intent =
            Intent(context, UserComplaintActivity::class.java).apply { putActivityRequest(request) }
    }
}
