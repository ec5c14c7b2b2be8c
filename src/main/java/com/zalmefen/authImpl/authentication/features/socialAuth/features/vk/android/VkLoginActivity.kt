package com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKScope
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginResult

import activityNavigation.AnimRes
import navigation.cancel
import vkauth.VkAuthState

/*Активити должно закрыться, один из методов ниже должне быть вызван*/
class VkLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result callback is registered on every onCreate; login is launched only on the
        // first creation, so a recreated activity keeps waiting for the running login.
        VK.initialize(application)
        val launcher = VK.login(this) { state -> handle(this, state) }
        if (savedInstanceState == null) launcher.launch(scopes)
    }

    override fun provideEnterAnimation(): Int = AnimRes.enter
    override fun provideExitAnimation(): Int = AnimRes.exit

    companion object {
        /**
         * Permissions requested from VK on each login.
         */
        private val scopes = listOf(VKScope.WALL, VKScope.PHOTOS, VKScope.OFFLINE)

        /**
         * Every handled state closes the activity: success returns only the access token with
         * RESULT_OK, and cancel goes back.
         */
        private fun handle(activity: VkLoginActivity, state: VkAuthState) {
            when (state) {
                is VkAuthState.Success -> {
                    val token = state.token
                    activity.finish(Activity.RESULT_OK, VkLoginResult(token.accessToken))
                }
                is VkAuthState.Cancelled -> activity.cancel(Activity.RESULT_CANCELED)
            }
        }

        fun createIntent(context: Context): Intent = Intent(context, VkLoginActivity::class.java)
    }

}
