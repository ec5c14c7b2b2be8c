/*
 * Decides which sign-in options to show by reading feature flags on each reduceState call and
 * packing them into a Result. For the platform option, SOCIAL_HUAWEI_ENABLED is used when
 * FlavorConfig.isHuawei is true, and SOCIAL_GOOGLE_ENABLED otherwise. The isTinkoffVisible option
 * also needs an installed-app check. Result hides its fields behind getter functions and offers
 * isAnyVisible as one test for whether any option is on.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.interactors

import android.content.Context
import activityNavigation.FlavorConfig
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.updater.BaseReducer
import featuring.FeaturingManager
import ru.tbank.core.tid.TidAuth

class SignInReducer(
  private val featuringManager: FeaturingManager,
  private val context: Context,
) : BaseReducer<SignInReducer.Result>() {

  override suspend fun reduceState(): Result {
    val authPlatformState = if (FlavorConfig.isHuawei) {
      featuringManager.isFeatureEnabled(FeatureType.SOCIAL_HUAWEI_ENABLED)
    } else {
      featuringManager.isFeatureEnabled(FeatureType.SOCIAL_GOOGLE_ENABLED)
    }

    // A new TidAuth is made on every reduceState call; Tinkoff shows only if its flag and
    // tinId.isTidAppInstalled() are both true.
    val tinId = TidAuth(context, "TID_CLIENT_ID", "mobile://auth.example")

    // Each flag is read on its own and none depends on another, so the order of these reads has no
    // effect.
    val isVkVisible = featuringManager.isFeatureEnabled(FeatureType.SOCIAL_VK_ENABLED)
    val isOkVisible = featuringManager.isFeatureEnabled(FeatureType.SOCIAL_OK_ENABLED)
    val isMailyVisible = featuringManager.isFeatureEnabled(FeatureType.SOCIAL_MAIL_ENABLED)
    val isFbVisible = featuringManager.isFeatureEnabled(FeatureType.SOCIAL_FACEBOOK_ENABLED)
    val isTinkoffVisible = featuringManager.isFeatureEnabled(FeatureType.TINKOFF_ID_ENABLED)

    // The arguments are named, so their order here need not match the constructor, where
    // isPlatformVisible comes before isTinkoffVisible.
    return Result(
      isVkVisible = isVkVisible,
      isOkVisible = isOkVisible,
      isMailVisible = isMailyVisible,
      isFacebookVisible = isFbVisible,
      isTinkoffVisible = isTinkoffVisible && tinId.isTidAppInstalled(),
      isPlatformVisible = authPlatformState
    )
  }

  data class Result(private val isVkVisible: Boolean,
                    private val isOkVisible: Boolean,
                    private val isMailVisible: Boolean,
                    private val isFacebookVisible: Boolean,
                    private val isPlatformVisible: Boolean,
                    private val isTinkoffVisible: Boolean) {

    fun isTinkoffVisible() = isTinkoffVisible
    fun isVkVisible() = isVkVisible
    fun isMailVisible() = isMailVisible
    fun isOkVisible() = isOkVisible
    fun isFacebookVisible() = isFacebookVisible
    fun isPlatformVisible() = isPlatformVisible

    /**
     * True if at least one option is on. Example: every flag false except TINKOFF_ID_ENABLED, with
     * the app not installed, gives isTinkoffVisible false and so isAnyVisible false.
     */
    fun isAnyVisible() = isVkVisible || isOkVisible || isFacebookVisible || isMailVisible || isPlatformVisible || isTinkoffVisible
  }
}
