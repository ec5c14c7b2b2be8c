/*
 * Hosts the profile screen by placing a single fragment, built from the request, into the layout's
 * container. The request is taken from a lazy delegate, and createIntent puts the request into the
 * intent that launches this activity.
 */
package com.zalmefen.userProfileImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.userProfile.UserProfileRequest
import userProfileResources.LayoutIds
import userProfileResources.ViewIds

internal class UserProfileActivity : BaseActivity() {

    /**
     * Resolved lazily on first access, which here is inside onCreate when the fragment is first
     * built.
     */
    private val request by lazyActivityRequest<UserProfileRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.userProfile)
        setWhiteStatusBar()
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = UserProfileFragment.newInstance(
                request = request
            )
            // Opens a fragment transaction, places the fragment in the container and commits it
            supportFragmentManager
                .r()
                .b(ViewIds.fragmentContainer, fragment)
                .j()
        }
    }

    companion object {
        fun createIntent(context: Context, request: UserProfileRequest) = Intent(
            context,
            UserProfileActivity::class.java
        ).apply { putActivityRequest(request) }
    }
}
