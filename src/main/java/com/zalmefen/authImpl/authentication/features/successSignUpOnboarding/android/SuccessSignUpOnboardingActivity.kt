/*
 * Hosts the success sign-up onboarding fragment: onCreate sets the layout and a white status bar,
 * then places the fragment into the container. Callers launch the screen through createIntent.
 */
package com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityNavigation.ItemLayouts
import activityNavigation.ResourceIds
import com.zalmefen.android.base.BaseActivity

class SuccessSignUpOnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ItemLayouts.successSignUpOnboardingActivity)
        setWhiteStatusBar()
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.container, SuccessSignUpOnboardingFragment.newInstance())
                .commit()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, SuccessSignUpOnboardingActivity::class.java)
        }
    }
}
