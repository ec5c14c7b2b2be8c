package com.zalmefen.base.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.TaskStackBuilder
import com.sebbia.youdo.R
import com.zalmefen.app.navigation.AppSettingsRequest
import com.zalmefen.app.navigation.DesignSystemRequest
import com.zalmefen.app.navigation.DocumentViewRequest
import com.zalmefen.app.navigation.ExternalUrlRequest
import com.zalmefen.app.navigation.MarketRequest
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.app.navigation.ShareRequest
import com.zalmefen.app.navigation.TaskStackRequest
import com.zalmefen.designSystem.dialogs.ComposeDatePickerDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeTeltaVioRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarRequest
import com.zalmefen.designSystem.dialogsImpl.TextFieldEditComposeActivity
import com.zalmefen.designSystem.dialogsImpl.TextFieldEditWithToolbarActivity
import com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.composeDatePickerDialog.ComposeDatePickerActivity
import com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.composeSinglePickerDialog.ComposeTeltaVioActivity
import com.zalmefen.designSystem.preview.activity.DesignSystemActivity
// import com.zalmefen.experiments.domain.experiments.RedesignProProfileAndroidExperiment
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.profileSettings.ProfileSettingsRequest
import com.zalmefen.profileSettingsImpl.android.ProfileSettingsActivity
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import com.zalmefen.utils.AppStoreUtils
import com.zalmefen.utils.applyAntiFraudRedirect
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.withScheme
import com.zalmefen.webView.WebViewRequest
import app.di2.AppComponent
// import kotlinx.coroutines.runBlocking
import navigation.IntentFactory
import intents.IntentFactory2

/**
 * Turns a navigation request into an Intent by trying the registered factories in order, then the
 * built-in cases below. Null means nothing handled the request.
 */
class RootIntentFactoryImpl : IntentFactory2, IntentFactoryBinder {

    private val factories = mutableListOf<IntentFactory>()

    /**
     * Replaces any earlier list rather than appending to it. List order sets priority, because the
     * first non-null intent wins.
     */
    override fun setFactories(factories: List<IntentFactory>) {
        this.factories.clear()
        this.factories.addAll(factories)
    }

    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        for (factory in factories) {
            val intent = factory.createIntent(context, request)
            if (intent != null) {
                return intent
            }
        }
        // Built-in cases run only after every factory returned null, so a factory can override any
        // of them.
        return getHardcodedIntent(context, request)
    }

    private fun getHardcodedIntent(context: Context, request: NavigationRequest): Intent? =
        when (request) {
            is TextFieldEditRequest -> {
                TextFieldEditComposeActivity.newIntent(
                    context = context,
                    request = request,
                )
            }
            is TextFieldEditWithToolbarRequest -> {
                TextFieldEditWithToolbarActivity.createIntent(
                    context = context,
                    request = request,
                )
            }
            is ComposeDatePickerDialogRequest -> {
                ComposeDatePickerActivity.createIntent(
                    context = context,
                    params = request,
                )
            }
            is ComposeTeltaVioRequest -> {
                ComposeTeltaVioActivity.createIntent(
                    context = context,
                    params = request,
                )
            }
            is ExternalUrlRequest -> {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(request.url)
                }
            }
            is DocumentViewRequest -> {
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(request.url)
                    ),
                    context.getString(R.string.core_types_choose_application)
                )
            }
            is PhoneCallRequest -> {
                Intent(Intent.ACTION_VIEW).apply {
                    // The digits always get a leading '+', whether or not the input had one, e.g.
                    // "+7 (912) 345-67-89" becomes "tel:+79123456789".
                    data = Uri.parse("tel:+${request.phoneNumber.digitsOnly()}")
                }
            }

            is AppSettingsRequest -> when (request) {
                is AppSettingsRequest.Notifications -> createNotificationSettingsIntent(context)
            }

            is MarketRequest.YouDoAppRequest -> {
                // Play Store is preferred over AppGallery. With neither installed, the user picks
                // a store from a chooser.
                when {
                    AppStoreUtils.isPlayStoreInstalled(context) -> playStoreIntent()
                    AppStoreUtils.isHuaweiAppGalleryInstalled(context) -> huaweiAppGalleryIntent()
                    else -> marketChooserIntent(context)
                }
            }

            is DesignSystemRequest -> {
                DesignSystemActivity.newIntent(context)
            }

            // Starts the whole stack right away, so there is no single intent to return
            is TaskStackRequest -> {
                val builder = TaskStackBuilder.create(context)
                // Each inner request goes back through createIntent, so registered factories and
                // built-in cases both apply to it.
                request.requests.forEach { request ->
                    createIntent(context, request)?.let { builder.addNextIntent(it) }
                }
                builder.startActivities()
                null
            }

            // Offers every app that can open the link except this one
            is OpenExternalBrowserRequest -> {
                val patchedUrl = request.url.withScheme()
                // The redirect settings are read on every call, so a change in the repository
                // affects the next link opened.
                val antifraudEnabled =
                    AppComponent.get().zvRepository.isAntiFraudEnabled
                val antifraudHost =
                    AppComponent.get().zvRepository.antiFraudHost
                val antifraudPath =
                    AppComponent.get().zvRepository.antiFraudPath
                val safeUrl = patchedUrl.applyAntiFraudRedirect(
                    antiFraudAwayPageEnabled = antifraudEnabled,
                    awayPageUri = antifraudPath,
                    baseUrl = antifraudHost
                )
                val uri = Uri.parse(safeUrl)
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                // This app's own package is dropped from the matching activities, so the link
                // cannot reopen inside it.
                context.packageManager.queryIntentActivities(
                    browserIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                    .mapNotNull {
                        it.activityInfo.packageName.takeIf { packageName ->
                            packageName != context.packageName
                        }
                    }
                    .mapNotNull {
                        // One explicit intent per remaining package, all with the same uri.
                        Intent(Intent.ACTION_VIEW, uri).setPackage(it)
                    }
                    .toList()
                    .takeIf { it.isNotEmpty() }
                    ?.let { intentsWithExcludedToRedirect ->
                        Intent.createChooser(
                            Intent(),
                            null
                        ).apply {
                            putExtra(
                                Intent.EXTRA_INITIAL_INTENTS,
                                intentsWithExcludedToRedirect.toTypedArray()
                            )
                        }
                    }
            }

            is OpenYoudoUrlRequest -> {
                val url = request.url
                // This is a substring match anywhere in the URL, so ".docx" also goes to the
                // chooser. Everything else becomes a WebViewRequest and passes through the
                // factories again.
                when {
                    url.contains(".pdf") || url.contains(".doc") -> {
                        Intent.createChooser(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                            context.getString(R.string.core_types_choose_application)
                        )
                    }
                    else -> createIntent(context, WebViewRequest(request.title, url))
                }
            }

            is ShareRequest -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, request.shareText)
                }
                Intent.createChooser(intent, request.title)
            }

            is UserProfileRequest -> {
                // Only the redesigned screen is in the build: the old one (userProfileImpl) is
                // written against another version of the profile model. The original choice by
                // the experiment is kept below until the old screen compiles.
                //// Blocks the calling thread until the experiment flag is read. Force-enable
                //// settings are ignored, so only the real experiment state picks the screen.
                //val isWithRedesign = runBlocking {
                //    AppComponent.get().experimentsInteractor
                //        .getExperiment(RedesignProProfileAndroidExperiment::class)
                //        .isEnabled(sendAnalytics = false)
                //}
                //if (isWithRedesign) {
                UserProfileActivity.createIntent(context, request)
                //} else {
                //    // Fully qualified because both profile activities share the simple name
                //    // UserProfileActivity.
                //    com.zalmefen.userProfileImpl.android.UserProfileActivity.createIntent(
                //        context,
                //        request
                //    )
                //}
            }

            // profiles: the redesigned profile's about score sheet; its own resolver
            // (profilenav.RequestIntentResolver) also maps sheets that are not in the build.
            is com.zalmefen.userProfileRedesignImpl.navigation.AboutScoreRequest ->
                com.zalmefen.userProfileRedesignImpl.aboutScore.android.AboutScoreActivity.createIntent(context, request)
            // profiles: the profile's verified info sheet (verified contacts and documents taps)
            is com.zalmefen.userProfileRedesignImpl.navigation.BriraTroRequest ->
                com.zalmefen.userProfileRedesignImpl.briraTro.android.BriraTroActivity.createIntent(context, request)
            // profiles: the profile's badges sheet (the badges row's tap)
            is com.zalmefen.userProfileRedesignImpl.navigation.UserBadgesRequest ->
                com.zalmefen.userProfileRedesignImpl.userBadges.android.UserBadgesActivity.newIntent(context, request)
            // profiles: personal information (the profile settings' cell, the notifications' email action)
            is com.zalmefen.personalInformation.PersonalInfoRequest ->
                com.zalmefen.personalInformationImpl.android.PersonalInformationActivity.createIntent(context, request)
            // settings-notifications: no feature factory maps the profile settings screen.
            is ProfileSettingsRequest -> ProfileSettingsActivity.createIntent(context)
            // torbeno-menu-status: the work examples' list (a profile's albums) and its album page
            is com.zalmefen.torbeNo.TorbeNoRequest ->
                com.zalmefen.torbeNoImpl.pages.torbeNoList.android.TorbeNoListActivity.createIntent(context, request)
            is com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest ->
                com.zalmefen.torbeNoImpl.pages.weldeDor.android.WeldeDorActivity.createIntent(context, request)
            // torbeno-menu-status: an album's link, shared from the list's menu as ShareRequest is
            is com.zalmefen.torbeNoImpl.navigation.TorbeNoShareRequest -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, request.url)
                }
                Intent.createChooser(intent, request.title)
            }
            // verification-camera: the avatar's circle crop (the personal information screen asks for it)
            is com.zalmefen.circleCrop.CircleCropRequest ->
                com.zalmefen.circleCropImpl.android.CircleCropActivity.createIntent(context, request)
            // small-features: the executors list of a task's form (the wizard's count of executors asks for it)
            is com.zalmefen.lanriTro.LanriTroRequest ->
                com.zalmefen.lanriTroImpl.android.LanriTroActivity.createIntent(context, request)
            // verification-camera: the about-myself editor (the verification's IxtaRo page asks for it)
            is com.zalmefen.verificationImpl.navigation.TalleNorVerificationRequest ->
                com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.android.TalleNorVerificationActivity.createIntent(context, request)
            // verification-camera: the about-myself examples (the verification's IxtaRo page asks for them)
            is com.zalmefen.verificationImpl.navigation.IxtaRoExamplesVerificationRequest ->
                com.zalmefen.verificationImpl.pages.ixtaRo.features.examples.IxtaRoExamplesVerificationActivity.createIntent(context)
            // verification-camera: the verification (the navigation menu and the task card ask for it)
            is com.zalmefen.verificationSimplified.VerificationRequest ->
                com.zalmefen.verificationImpl.main.android.VerificationActivity.createIntent(context, request)
            // verification-camera: the photo tips sheet (the verification's photo page asks for it)
            is com.zalmefen.verificationImpl.navigation.DorvoMexRequest ->
                com.zalmefen.verificationImpl.pages.photo.features.cytaZa.android.DorvoMexActivity.createIntent(context)
            // tasks-lists-insurance: a user's reviews (my profile's and the user profiles' reviews rows ask for them)
            is com.zalmefen.braleBex.BraleBexRequest ->
                com.zalmefen.braleBexImpl.main.android.BraleBexActivity.createIntent(context, request)

            else -> null
        }

    /**
     * From API 26 the public settings action and extra are used. Older versions fall back to the
     * raw action string plus package and uid extras.
     */
    private fun createNotificationSettingsIntent(context: Context): Intent = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Added only on API 28 and above; API 26–27 get no extra flag.
                flags += Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        else -> Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", context.packageName)
            putExtra("app_uid", context.applicationInfo.uid)
        }
    }

    private fun playStoreIntent() =
        Intent(Intent.ACTION_VIEW, Uri.parse(NavigationConst.ConstantUrls.PLAY_STORE_LINK.url))

    private fun huaweiAppGalleryIntent() =
        Intent(Intent.ACTION_VIEW, Uri.parse(NavigationConst.ConstantUrls.HUAWEI_APP_GALLERY_LINK.url))

    private fun marketChooserIntent(context: Context) = Intent.createChooser(
        Intent(Intent.ACTION_VIEW, Uri.parse(NavigationConst.ConstantUrls.MARKET_LINK.url)),
        context.getString(R.string.market_chooser_title)
    )

    /**
     * Removes every non-digit, e.g. "+7 (912) 345-67-89" gives "79123456789". Returns an empty
     * string when there are no digits.
     */
    private fun String.digitsOnly(): String {
        return replace(Regex("[^0-9]"), "")
    }
}
