/*
 * Works out which social sign-up providers should be shown, using feature flags and, for Tinkoff,
 * the TidAuth check as well. Each reduceState call reads the flags afresh and returns an immutable
 * Result.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.interactors

import android.content.Context
import activityNavigation.FlavorConfig
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.updater.BaseReducer
import featuring.FeaturingManager
import ru.tbank.core.tid.TidAuth

class SignUpReducer(
    private val featuringManager: FeaturingManager,
    private val context: Context
) : BaseReducer<SignUpReducer.Result>() {

    override suspend fun reduceState(): Result {
        // Only one platform flag is read: Huawei builds check SOCIAL_HUAWEI_ENABLED, and all other
        // builds check SOCIAL_GOOGLE_ENABLED.
        val isPlatformVisible = if (FlavorConfig.isHuawei) {
            featuringManager.isFeatureEnabled(FeatureType.SOCIAL_HUAWEI_ENABLED)
        } else {
            featuringManager.isFeatureEnabled(FeatureType.SOCIAL_GOOGLE_ENABLED)
        }
        // A new TidAuth is created on every reduceState call.
        val tid = TidAuth(context, "YOUR_TID_CLIENT_ID", "mobile://app.example")
        // Because && short-circuits, tid.isTidAppInstalled() runs only when the Tinkoff flag is enabled.
        return Result(
            isVkVisible = featuringManager.isFeatureEnabled(FeatureType.SOCIAL_VK_ENABLED),
            isOkVisible = featuringManager.isFeatureEnabled(FeatureType.SOCIAL_OK_ENABLED),
            isMailVisible = featuringManager.isFeatureEnabled(FeatureType.SOCIAL_MAIL_ENABLED),
            isFacebookVisible = featuringManager.isFeatureEnabled(FeatureType.SOCIAL_FACEBOOK_ENABLED),
            isPlatformVisible = isPlatformVisible,
            // Tinkoff sign-up needs both the feature flag and the TidAuth check
            isTinkoffVisible = featuringManager.isFeatureEnabled(FeatureType.TINKOFF_ID_ENABLED) && tid.isTidAppInstalled()
        )
    }

    data class Result(
        val isVkVisible: Boolean,
        val isOkVisible: Boolean,
        val isMailVisible: Boolean,
        val isFacebookVisible: Boolean,
        val isPlatformVisible: Boolean,
        val isTinkoffVisible: Boolean,
    ) {

        /**
         * True when at least one provider is shown. For example, all flags off except VK gives
         * true, while six false values give false. There is no email field, so email never affects
         * this value.
         */
        val hasAnyVisible get() =
            isVkVisible || isOkVisible || isFacebookVisible || isMailVisible || isPlatformVisible || isTinkoffVisible
    }
}
