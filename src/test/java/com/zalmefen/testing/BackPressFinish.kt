package com.zalmefen.testing

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * Robolectric's back press (ShadowActivity.onBackPressed) ends the activity through the shadow's own finish, so
 * the activity's finish() never runs; Android ends it through finish() (finishAfterTransition), as this does:
 * BaseActivity.finish() hands the caller's request code back with the result (robolectric.properties names it).
 */
@Implements(Activity::class)
class BackPressFinish : ShadowActivity() {

    @Implementation
    override fun onBackPressed() = realActivity.finish()
}
