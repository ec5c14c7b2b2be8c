package com.zalmefen.userProfileRedesignImpl.main.android.screen

import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity

/**
 * Back navigation action wrapper.
 *
 * Triggers the back press on the hosting activity's dispatcher.
 *
 * @param activity The hosting activity to navigate back
 */
internal class OnBackPressedAction(
    private val activity: UserProfileActivity
) : () -> Unit {
    override fun invoke() {
        // Going through the dispatcher lets registered back callbacks handle the press first,
        // before the activity's default back behaviour.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
