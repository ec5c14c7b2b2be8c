/*
 * Turns each drawer state delivered through the reducer observer into calls on DrawerView. An
 * Empty state only hides the content, while a Success state is mapped field by field into
 * visibility flags, counters and display items. Private builders format the user card (name
 * initial, and balance text chosen per user type), the trial countdown with its colour tier, and
 * the ad parameter map. onResultUpdated combines these and derives the ad and badge flags from
 * several state fields at once, sending all output through the single view it was given.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.presentation

import androidx.lifecycle.LifecycleOwner
import app.config.AdfoxConfig
import app.resources.ResourceProvider
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.DrawerReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.DateTimeUtils
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import resources.ColorResourcesIds
import resources.PluralResourcesIds
import resources.StringResourcesIds
import resources.StyleResourcesIds
import java.util.concurrent.TimeUnit

/**
 * Keeps no mutable state between updates: every Success state rebuilds all view values from the
 * state alone.
 */
internal class DrawerPresenter(
    reducer: DrawerReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: DrawerView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<DrawerReducer.DrawerState>(reducer, lifecycleOwner) {

    private fun formatUserName(userFirstName: String?, userLastName: String?): String {
        var userName = userFirstName?.trim().orEmpty()
        if (!userLastName.isNullOrBlank()) {
            if (userName.isNotEmpty()) userName += '\u00A0'
            // Trimming before first() matters: isNullOrBlank guarantees at least one
            // non-whitespace character, so the trimmed string is never empty and first() cannot
            // throw.
            userName += userLastName.trim().first()
            userName += '.'
        }
        return userName
    }

    /**
     * Builds the ad request parameters: first a fixed set of keys with literal values, then one
     * "adf_"-prefixed entry per config param. Because the config entries are put after the fixed
     * ones, a config param named "pt" would replace the literal "adf_pt" value.
     */
    private fun buildAdfoxParams(adfoxConfig: AdfoxConfig): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // static params
            put("adf_ownerid", "ADFOX_OWNER_ID")
            put("adf_pp", "g")
            put("adf_ps", "cwus")
            put("adf_p2","fksh")
            put("adf_pt", "b")
            put("adf_pd", "")
            put("adf_pw", "")
            put("adf_pv", "")
            put("adf_prr", "")
            put("adf_pdw", "")
            put("adf_pdh", "")
            put("adf_puid1", "")
            put("adf_puid2", "")
            put("adf_puid3", "")
            put("adf_puid4", "")
            put("adf_puid5", "")
            put("adf_puid6", "")
            put("adf_puid7", "")
            put("adf_puid8", "")
            put("adf_puid9", "")
            put("adf_puid10", "")
            // dynamic params
            adfoxConfig.params.forEach {
                put("adf_${it.name}", it.value)
            }
        }
    }

    /**
     * Returns null when at most one second remains, so the caller hides the block. Otherwise it
     * picks a tier by strict thresholds: 2 h (7,200,000 ms) falls under 3 h, exactly 3 h
     * (10,800,000 ms) lands in the under-6-hours tier, and 6 h or more gets the default style and
     * border.
     */
    private fun buildTrialRemainItem(trialRemainTime: Long): DrawerView.TrialRemainItem? {
        return if (trialRemainTime <= TimeUnit.SECONDS.toMillis(1)) {
            null
        } else {
            val remainCountdown = DateTimeUtils.formatCountdown(trialRemainTime)
            // Assigned in every when branch next to the border colour that branch returns; despite
            // the name, it holds a style resource id.
            val timerTextColor: Int
            val originalBorderColor = when {
                trialRemainTime < (TimeUnit.HOURS.toMillis(3)) -> {
                    timerTextColor = StyleResourcesIds.trial_remain_less_than_3_hours
                    ColorResourcesIds.trial_remain_border_less_than_3_hours
                }
                trialRemainTime < (TimeUnit.HOURS.toMillis(6)) -> {
                    timerTextColor = StyleResourcesIds.trial_remain_less_than_6_hours
                    ColorResourcesIds.trial_remain_border_less_than_6_hours
                }
                else -> {
                    timerTextColor = StyleResourcesIds.trial_remain_default
                    ColorResourcesIds.trial_remain_border_default
                }
            }
            DrawerView.TrialRemainItem(
                resourcesManager.getString(StringResourcesIds.trial_remain_template),
                remainCountdown,
                timerTextColor,
                originalBorderColor
            )
        }
    }

    private fun buildUserItem(userType: DrawerReducer.DrawerState.Success.UserType): DrawerView.UserItem =
        when (userType) {
            is DrawerReducer.DrawerState.Success.UserType.Verified -> {
                // Verified users show a balance only when money is positive or the balance was
                // replenished; otherwise the empty string is passed.
                val fullBalance = if (userType.totalMoney > 0 || userType.hasBalanceReplenished) {
                    val formattedMoney = PriceFormatter.formatPrice(
                        userType.totalMoney,
                        resourcesManager,
                    )
                    resourcesManager.getString(
                        StringResourcesIds.balance,
                        formattedMoney
                    )
                } else {
                    ""
                }
                DrawerView.UserItem.Verified(
                    avatarUrl = userType.avatarUrl,
                    balance = fullBalance,
                    userName = formatUserName(userType.userFirstName, userType.userLastName),
                    hasAboutMeInfo = userType.hasAboutMeInfo

                )
            }

            is DrawerReducer.DrawerState.Success.UserType.Unverified -> {
                val isBalanceVisible =
                    userType.totalMoney > 0 || userType.hasBalanceReplenished
                // Unverified users with a visible balance get the plural bonuses string, with the
                // quantity taken from bonuses, when bonuses equal the whole total. Any other
                // visible balance uses the plain balance string, and both branches repeat the
                // visibility check, so a hidden balance falls through to the empty string.
                val balanceText = when {
                    isBalanceVisible && userType.bonuses == userType.totalMoney -> {
                        val formattedMoney = PriceFormatter.formatPrice(
                            userType.bonuses,
                            resourcesManager,
                        )
                        resourcesManager.getQuantityString2(
                            PluralResourcesIds.bonuses_balance,
                            userType.bonuses,
                            formattedMoney
                        )
                    }

                    isBalanceVisible && userType.bonuses != userType.totalMoney -> {
                        val formattedMoney = PriceFormatter.formatPrice(
                            userType.totalMoney,
                            resourcesManager,
                        )
                        resourcesManager.getString(
                            StringResourcesIds.balance,
                            formattedMoney
                        )
                    }

                    else -> ""
                }
                DrawerView.UserItem.Unverified(
                    avatarUrl = userType.avatarUrl,
                    balance = balanceText,
                    userName = formatUserName(userType.userFirstName, userType.userLastName)
                )
            }

            is DrawerReducer.DrawerState.Success.UserType.BusinessAuthor -> {
                // Business authors always get a balance line, even when the total is zero, using
                // their own template.
                val formattedMoney = PriceFormatter.formatPrice(
                    userType.totalMoney,
                    resourcesManager,
                )
                val fullBalance =
                    resourcesManager.getString(StringResourcesIds.business_balance, formattedMoney)
                DrawerView.UserItem.BusinessAuthor(
                    avatarUrl = userType.avatarUrl,
                    balance = fullBalance,
                    userName = formatUserName(userType.userFirstName, userType.userLastName)
                )
            }

        }

    /**
     * Empty only hides the content and leaves every other view part as it was; Success sets every
     * view property again.
     */
    override fun onResultUpdated(result: DrawerReducer.DrawerState, updateReason: UpdateReason2) {
        when (result) {
            is DrawerReducer.DrawerState.Empty -> {
                view.setContentVisible(false)
            }

            is DrawerReducer.DrawerState.Success -> {
                // True only for the Verified user type. It hides the premium banner and lights the
                // badge when executor-about info is missing.
                val isTaskExecutor = result.userType is DrawerReducer.DrawerState.Success.UserType.Verified
               view.setContentVisible(true)
                view.setUserItem(buildUserItem(result.userType))
                view.setSelectedScreen(result.currentScreen)
                val isSpinnerVisible =
                    result.isCreateTaskBannersExperiment && result.isVerified && (result.createdTasksCount == 0)
                view.setSpinnerVisible(isSpinnerVisible)
                view.setChatMessagesCount(result.messagesCount)
                view.setNotificationsCount(result.notificationsCount)
                view.setOffersCount(result.supportUnreadConversationsCount)
                view.setPremiumVisible(result.showPartners)
                view.setPremiumBannerVisible(!isTaskExecutor && result.userCanBeVerified)
                // The ad shows only when the trial block is hidden and a config exists. A present
                // trial item keeps this false, and a null config resets a true value to false
                // after the trial check.
                var isAdVisible = false
                val trialRemainItem = buildTrialRemainItem(result.trialRemainTime)
                if (trialRemainItem != null) {
                    view.setTrialRemainVisible(true)
                    view.setTrialRemainItem(trialRemainItem)
                } else {
                    view.setTrialRemainVisible(false)
                    isAdVisible = true
                }
                val adfoxConfig = result.adfoxConfig
                // With a null config no new ad item is sent; only the visibility flag is updated.
                if (adfoxConfig != null) {
                    val params = buildAdfoxParams(adfoxConfig)
                    view.setAdItem(DrawerView.AdItem(params))
                } else {
                    isAdVisible = false
                }
                view.setAdVisible(isAdVisible)
                // The badge lights for any of three cases: a Verified user without executor-about
                // info, notifications plus messages above zero (for example 0 + 2), or a visible
                // spinner whose create-task banner was never opened.
                val isBadgeVisible =
                    (isTaskExecutor && !result.hasExecutorAbout) || ((result.notificationsCount + result.messagesCount) > 0) || (isSpinnerVisible && !result.createTaskBannerWasOpened)
                view.setBadgeVisible(isBadgeVisible)
            }
        }
    }
}
