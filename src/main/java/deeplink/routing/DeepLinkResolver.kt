/*
 * Turns a deep link string into a DeepLinkAction for navigation. resolve normalises the string,
 * parses it as an Android Uri and, when it has a first path segment, hands it to a resolver chosen
 * by the number of path segments. Each resolver matches fixed segment names, the t/u id patterns
 * or the escrow host, and builds either a ready action or a StartActivity wrapping a screen
 * request. Paths that match nothing go to resolveWebFallback, which opens http and https links in
 * a web view only while appPreference.isPlaying is true and otherwise yields null. The resolver
 * keeps no state of its own and reads the injected settings and ServerConfig on each call.
 */
package deeplink.routing

import deeplink.AnalyticsTracker
import android.net.Uri
import app.prefs.AppSettings
import app.prefs.SettingsStore
import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.changeCard.ChangeCardForCreatorRequest
import com.zalmefen.changeCard.ChangeCardForExecutorRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.experiments.domain.experiments.ExperimentMarker
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.navigationDeeplink.DeepLinkAction
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.types.CategoryType
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.utils.withScheme
import serverConfig.ServerConfig
import com.zalmefen.webView.WebViewRequest
import java.util.Locale

/**
 * Resolves deep link URLs to navigation actions.
 */
public class DeepLinkResolver(
    private val appPreference: SettingsStore,
    private val serverUrlResolver: ServerUrlResolver,
    private val userPreference: AppSettings,
) : AnalyticsTracker {

    /**
     * Every destination value is compared against a path that resolve has already lowercased, so
     * these values must stay lowercase or they can never match.
     */
    public companion object {
        // Destination segments
        internal const val DESTINATION_PROFILE = "profile"
        private const val DESTINATION_CHAT = "chat"
        private const val DESTINATION_ARBITRATION = "arbitration"
        private const val DESTINATION_VIDEO_POSTING = "form-for-posting-videos"
        private const val DESTINATION_PAYMENT_SUCCESS = "paysuccess"
        private const val DESTINATION_PAYMENT_FAIL = "payfail"
        private const val DESTINATION_WALLET = "wallet"
        private const val DESTINATION_YOUDO_NEWS = "youdo-news"
        private const val DESTINATION_YOUDO_PROMO = "youdo-promo"
        private const val DESTINATION_PACKAGE = "package"
        private const val DESTINATION_UNLIMITED = "unlimited"
        private const val DESTINATION_RECOMMENDATIONS = "recommendations-tasks"
        private const val DESTINATION_NEW = "new"
        private const val DESTINATION_TASKS = "tasks"
        private const val DESTINATION_VERIFICATION = "verification"
        private const val DESTINATION_NOTIFICATIONS = "notifications"
        private const val DESTINATION_SETTINGS = "settings"
        private const val DESTINATION_CHANGE = "change"
        private const val DESTINATION_CARD = "card"
        private const val DESTINATION_AUTHOR = "author"
        private const val DESTINATION_EXECUTOR = "executor"
        private const val DESTINATION_TERMS = "terms"
        private const val DESTINATION_MARKET = "market"
        private const val DESTINATION_SUPPORT_CHAT = "supportchat"
        private const val DESTINATION_TASKS_ALL = "tasks-all"
        /**
         * Prefix test only: the plain tasks-all segment does not start with this prefix, so the
         * exact check and the prefix check never both accept the same segment.
         */
        private const val DESTINATION_TASKS_ALL_ANY_PREFIX = "tasks-all-any-"

        // Host
        private const val HOST_ESCROW = "escrow"

        // Scheme
        internal const val SCHEME_YOUDO = "youdo"

        // Regex patterns
        private val TASK_CARD_REGEX = Regex("t\\d+")
        /**
         * Both regexes are used with matches, so the whole segment must be the letter followed
         * only by digits: u42 matches, while u42x and xu42 do not. Those digits are later parsed
         * with toLong.
         */
        private val USER_PROFILE_REGEX = Regex("u\\d+")

        // Query parameters
        private const val PARAM_OFFER_ID = "offerId"
        /**
         * Parameter names are lowercased before lookup because resolve lowercases the whole link,
         * including the query string, so these camelCase names would never be found as written.
         */
        private const val PARAM_SHOW_OFFERS = "showOffers"
    }

    private fun isUserSegment(firstSegment: String): Boolean = USER_PROFILE_REGEX.matches(firstSegment)

    private fun isVerificationSegment(firstSegment: String): Boolean = firstSegment == DESTINATION_VERIFICATION

    private fun isPromoSegment(secondSegment: String): Boolean = secondSegment == DESTINATION_YOUDO_PROMO

    /**
     * Handles links with exactly one path segment. The branches are tried in order and the first
     * true one wins. The escrow check comes first and ignores the segment name, so any one-segment
     * link on the youdo escrow host goes to resolvePaymentResult, even if its segment is terms or
     * a task id.
     */
    private fun resolveSingleSegment(
        firstSegment: String,
        uri: Uri,
        experiment: String?
    ): DeepLinkAction? {
        return when {
            uri.isEscrowUri() -> resolvePaymentResult(firstSegment)
            isTermsSegment(firstSegment) -> openWebView(serverUrlResolver.termsUrl())
            isTaskSegment(firstSegment) -> resolveTaskCard(firstSegment, uri, experiment)
            isUserSegment(firstSegment) -> resolveUserProfile(firstSegment)
            isProfileSegment(firstSegment) -> DeepLinkAction.ShowProfile
            isTasksAllSegment(firstSegment) -> resolveAllTasks()
            // The remainder after the tasks-all-any- prefix is treated as a category code.
            isTasksAllAnyPrefix(firstSegment) -> resolveTellaNexCategory(firstSegment)
            isVerificationSegment(firstSegment) -> DeepLinkAction.ShowVerification
            isPackageSegment(firstSegment) -> DeepLinkAction.Packages
            isMarketSegment(firstSegment) -> DeepLinkAction.ShowPartners
            isRecommendationsSegment(firstSegment) -> DeepLinkAction.SoldeFen
            isSupportChatSegment(firstSegment) -> DeepLinkAction.SupportChat
            isChatSegment(firstSegment) -> DeepLinkAction.ShowChat
            // A bare arbitration link passes null, so no task id is appended to the built URL.
            isArbitrationSegment(firstSegment) -> resolveArbitration(uri, null)
            isVideoPostingSegment(firstSegment) -> resolveObriLio(uri)
            else -> resolveWebFallback(uri)
        }
    }

    /**
     * The value stored in userPreference.installTime is used as the id of the task card to open.
     * paysuccess and payfail each open that task focused on offers, with the reservation or
     * failure dialog flag respectively. A null stored value, or any other segment on the escrow
     * host, gives DefaultScreen.
     */
    private fun resolvePaymentResult(firstSegment: String): DeepLinkAction {
        val taskId = userPreference.installTime
        return when {
            firstSegment == DESTINATION_PAYMENT_FAIL && taskId != null -> {
                DeepLinkAction.StartActivity(
                    TaskCardRequest(
                        taskId = taskId,
                        focusOnOffers = true,
                        showSbrFailedDialog = true
                    )
                )
            }

            firstSegment == DESTINATION_PAYMENT_SUCCESS && taskId != null -> {
                DeepLinkAction.StartActivity(
                    TaskCardRequest(
                        taskId = taskId,
                        focusOnOffers = true,
                        showSbrReservationDialog = true
                    )
                )
            }

            else -> DeepLinkAction.DefaultScreen
        }
    }

    /**
     * Strips the prefix and looks up the rest with CategoryType.fromCode; for example,
     * tasks-all-any-repair passes repair to fromCode, and the found categoryId goes into
     * ShowTellaNex.
     */
    private fun resolveTellaNexCategory(firstSegment: String): DeepLinkAction {
        val categoryName = firstSegment.removePrefix(DESTINATION_TASKS_ALL_ANY_PREFIX)
        val categoryType = CategoryType.fromCode(categoryName)
        return DeepLinkAction.ShowTellaNex(categoryType.categoryId)
    }

    /**
     * Gives the same action as the prefixed form, but uses the categoryId of CategoryType.DEFAULT.
     */
    private fun resolveAllTasks(): DeepLinkAction =
        DeepLinkAction.ShowTellaNex(CategoryType.DEFAULT.categoryId)

    private fun resolveTaskCard(
        firstSegment: String,
        uri: Uri,
        experiment: String?
    ): DeepLinkAction.StartActivity {
        // Drops the leading t, so t123 gives 123. The regex guarantees digits only, but a digit
        // run too long for a Long makes toLong throw NumberFormatException.
        val taskId = firstSegment.substring(1, firstSegment.length).toLong()
        // A missing parameter gives false. Under Uri.getBooleanQueryParameter, a value of false or
        // 0 is false and any other value, even an empty one, is true.
        val focusOnOffers = uri.getBooleanQueryParameter(PARAM_SHOW_OFFERS.lowercase(Locale.ROOT), false)
        // A missing or non-numeric offerId falls back to 0.
        val offerId = uri.getQueryParameter(PARAM_OFFER_ID.lowercase(Locale.ROOT))?.toLongOrNull() ?: 0L
        // True only when experiment is non-blank and occurs inside the simple class name of
        // ExperimentMarker. The contains check is case-sensitive, and experiment is not lowercased
        // anywhere on this path.
        val isRecommendationsTaskPageEnabled =
            !experiment.isNullOrBlank() &&
                ExperimentMarker::class.simpleName.orEmpty().contains(experiment)

        return DeepLinkAction.StartActivity(
            TaskCardRequest(
                taskId = taskId,
                offerId = offerId,
                focusOnOffers = focusOnOffers,
                isRecommendationsTaskPageExperimentEnabled = isRecommendationsTaskPageEnabled,
            ),
        )
    }

    /**
     * Reached only with exactly three segments, so indexes 1 and 2 are in range. Only
     * profile/settings/notifications maps to TasksSubscriptions; every other three-segment path
     * goes to the web fallback.
     */
    private fun resolveProfileSettings(firstSegment: String, uri: Uri): DeepLinkAction? {
        val destination = uri.pathSegments[1]
        val eventDestination = uri.pathSegments[2]
        return when {
            firstSegment == DESTINATION_PROFILE &&
                destination == DESTINATION_SETTINGS &&
                eventDestination == DESTINATION_NOTIFICATIONS -> {
                DeepLinkAction.TasksSubscriptions
            }

            else -> resolveWebFallback(uri)
        }
    }

    /**
     * Pairs such as profile/wallet and tasks/new need both segments to match. Arbitration, chat
     * and package are chosen by the first segment alone and then inspect the second.
     */
    private fun resolveTwoSegments(firstSegment: String, uri: Uri): DeepLinkAction? {
        val secondSegment = uri.pathSegments[1]
        return when {
            isWalletSegment(firstSegment, secondSegment) -> DeepLinkAction.Balance
            isNewTasksSegments(firstSegment, secondSegment) -> DeepLinkAction.CreateNewTask
            isArbitrationSegment(firstSegment) -> resolveArbitration(uri, secondSegment)
            isChatSegment(firstSegment) -> {
                // chatId is null when the second segment is not numeric. The youdo-news and
                // youdo-promo names are tested before the id is used.
                val chatId = secondSegment.toLongOrNull()
                when {
                    isNewsSegment(secondSegment) -> DeepLinkAction.ShowNews
                    isPromoSegment(secondSegment) -> DeepLinkAction.YoudoPromo
                    // A numeric id equal to appPreference.duration falls through to ShowChat. The
                    // !! holds because isForeignChatId returns true only for a non-null id.
                    isForeignChatId(chatId) -> DeepLinkAction.ShowConversation(chatId!!)
                    else -> DeepLinkAction.ShowChat
                }
            }
            // Any second segment other than unlimited still opens the plain Packages screen.
            isPackageSegment(firstSegment) -> {
                if (isUnlimitedSegment(secondSegment)) {
                    DeepLinkAction.ShowUnlimitedPackages
                } else {
                    DeepLinkAction.Packages
                }
            }
            else -> resolveWebFallback(uri)
        }
    }

    /**
     * Uses the same letter-plus-digits form as the task card: u42 gives profile id 42, and an
     * out-of-range digit run throws in toLong.
     */
    private fun resolveUserProfile(firstSegment: String): DeepLinkAction.StartActivity =
        DeepLinkAction.StartActivity(
            UserProfileRequest(id = firstSegment.substring(1, firstSegment.length).toLong()),
        )

    private fun openWebView(url: String): DeepLinkAction.StartActivity =
        DeepLinkAction.StartActivity(WebViewRequest(toolbarTitle = "", url = url))

    /**
     * Rebuilds the arbitration URL from the incoming link's scheme and the host of
     * ServerConfig.current(), so the link's own host is not used. A non-blank segment is appended
     * as a path part: segment 42 gives a URL ending in /arbitration/42 and taskId 42. A
     * non-numeric segment is still appended, but taskId becomes null.
     */
    private fun resolveArbitration(uri: Uri, taskIdSegment: String?): DeepLinkAction.StartActivity {
        val host = ServerConfig.current().host
        val url = StringBuilder("${uri.scheme}://$host/$DESTINATION_ARBITRATION").apply {
            if (!taskIdSegment.isNullOrBlank()) {
                append("/$taskIdSegment")
            }
        }.toString()

        return DeepLinkAction.StartActivity(
            ZaldeMexRequest(
                url = url,
                taskId = taskIdSegment?.toLongOrNull(),
                startType = ZaldeMexRequest.StartType.START_BY_DEEP_LINK,
            ),
        )
    }

    /**
     * The fourth segment becomes the card code and arrives lowercased, because resolve lowercases
     * the whole link. Any third segment other than executor or author goes to the web fallback.
     */
    private fun resolveChangeCard(
        thirdSegment: String,
        fourthSegment: String,
        uri: Uri
    ): DeepLinkAction? {
        return when {
            thirdSegment == DESTINATION_EXECUTOR -> {
                DeepLinkAction.StartActivity(ChangeCardForExecutorRequest(code = fourthSegment))
            }

            thirdSegment == DESTINATION_AUTHOR -> {
                DeepLinkAction.StartActivity(ChangeCardForCreatorRequest(code = fourthSegment))
            }

            else -> resolveWebFallback(uri)
        }
    }

    /**
     * Paths with one to four segments have their own resolvers; longer paths go straight to the
     * web fallback. A count of zero never arrives here, because resolve returns DefaultScreen when
     * there is no first segment.
     */
    private fun resolveBySegmentCount(
        segmentCount: Int,
        firstSegment: String,
        uri: Uri,
        experiment: String?
    ): DeepLinkAction? {
        return when (segmentCount) {
            1 -> resolveSingleSegment(firstSegment, uri, experiment)
            2 -> resolveTwoSegments(firstSegment, uri)
            3 -> resolveProfileSettings(firstSegment, uri)
            4 -> resolveFourSegments(firstSegment, uri)
            else -> resolveWebFallback(uri)
        }
    }

    /**
     * Called only with four segments, so indexes 1 to 3 exist. Only paths that start with
     * change/card are recognised.
     */
    private fun resolveFourSegments(firstSegment: String, uri: Uri): DeepLinkAction? {
        val secondSegment = uri.pathSegments[1]
        val thirdSegment = uri.pathSegments[2]
        val fourthSegment = uri.pathSegments[3]
        return when {
            isChangeCardSegments(firstSegment, secondSegment) -> {
                resolveChangeCard(thirdSegment, fourthSegment, uri)
            }
            else -> resolveWebFallback(uri)
        }
    }

    /**
     * Returns null whenever appPreference.isPlaying is false, and also for any scheme other than
     * http or https, such as the youdo scheme. Otherwise the whole link, already lowercased and
     * trimmed by resolve, is opened in a web view.
     */
    private fun resolveWebFallback(uri: Uri): DeepLinkAction? {
        return if (appPreference.isPlaying) {
            val scheme = uri.scheme
            val isWebLink = scheme == "https" || scheme == "http"
            val linkString = uri.toString()
            // The link string starts with its scheme, so replaceFirst changes only that prefix and
            // turns http into https; https links are passed through unchanged.
            val replacedHttpToHttps =
                if (scheme == "http") linkString.replaceFirst("http", "https") else linkString
            if (isWebLink) openWebView(replacedHttpToHttps) else null
        } else {
            null
        }
    }

    private fun resolveObriLio(uri: Uri): DeepLinkAction.StartActivity {
        return DeepLinkAction.StartActivity(
            ObriLioRequest(location = ObriLioRequest.Location.DEEPLINK)
        )
    }

    private fun isArbitrationSegment(firstSegment: String): Boolean =
        firstSegment == DESTINATION_ARBITRATION

    private fun isWalletSegment(firstSegment: String, secondSegment: String): Boolean =
        firstSegment == DESTINATION_PROFILE && secondSegment == DESTINATION_WALLET

    private fun isChangeCardSegments(firstSegment: String, secondSegment: String): Boolean =
        firstSegment == DESTINATION_CHANGE && secondSegment == DESTINATION_CARD

    private fun isChatSegment(firstSegment: String): Boolean = firstSegment == DESTINATION_CHAT

    private fun isNewTasksSegments(firstSegment: String, secondSegment: String): Boolean =
        firstSegment == DESTINATION_TASKS && secondSegment == DESTINATION_NEW

    /**
     * True only for the youdo scheme together with the escrow host. An escrow host under any other
     * scheme is routed by its path like any other link.
     */
    private fun Uri.isEscrowUri(): Boolean = scheme == SCHEME_YOUDO && host == HOST_ESCROW

    private fun isVideoPostingSegment(firstSegment: String): Boolean =
        firstSegment == DESTINATION_VIDEO_POSTING

    private fun isMarketSegment(firstSegment: String): Boolean =
        firstSegment == DESTINATION_MARKET

    private fun isPackageSegment(firstSegment: String): Boolean =
        firstSegment == DESTINATION_PACKAGE

    private fun isProfileSegment(firstSegment: String): Boolean =
        firstSegment == DESTINATION_PROFILE

    private fun isRecommendationsSegment(firstSegment: String): Boolean =
        firstSegment == DESTINATION_RECOMMENDATIONS

    /**
     * True for a non-null id that differs from the number stored in appPreference.duration.
     */
    private fun isForeignChatId(chatId: Long?): Boolean =
        chatId != null && appPreference.duration != chatId

    private fun isNewsSegment(secondSegment: String): Boolean =
        secondSegment == DESTINATION_YOUDO_NEWS

    private fun isSupportChatSegment(firstSegment: String): Boolean =
        firstSegment == DESTINATION_SUPPORT_CHAT

    private fun isTaskSegment(firstSegment: String): Boolean =
        TASK_CARD_REGEX.matches(firstSegment)

    private fun isTasksAllSegment(firstSegment: String): Boolean =
        firstSegment == DESTINATION_TASKS_ALL

    private fun isTasksAllAnyPrefix(firstSegment: String): Boolean =
        firstSegment.startsWith(DESTINATION_TASKS_ALL_ANY_PREFIX)

    private fun isTermsSegment(firstSegment: String): Boolean =
        firstSegment == DESTINATION_TERMS

    private fun isUnlimitedSegment(secondSegment: String): Boolean =
        secondSegment == DESTINATION_UNLIMITED

    /**
     * Resolves deep link URL to a navigation action.
     *
     * @param url Deep link URL.
     * @param experiment Experiment identifier for A/B testing.
     * @return Navigation action, DefaultScreen if the link has no path, or null if nothing matches.
     */
    override suspend fun resolve(
        url: String,
        experiment: String?
    ): DeepLinkAction? {
        // Normalises the link in this order: withScheme runs first, then one trailing dot is
        // dropped, then the whole string is lowercased and trimmed. Every later name comparison
        // and query lookup relies on this lowercasing.
        val link = url.withScheme().let {
            if (it.endsWith(".")) {
                it.removeRange(it.length - 1, it.length)
            } else {
                it
            }
        }.lowercase(Locale.ROOT).trim()

        val uri = Uri.parse(link)

        val firstSegment = uri.pathSegments.firstOrNull()
        val segmentCount = uri.pathSegments.size

        // A link without a path, or with a blank first segment, opens the default screen rather
        // than falling back to the web view.
        return if (firstSegment.isNullOrBlank()) {
            DeepLinkAction.DefaultScreen
        } else {
            resolveBySegmentCount(
                segmentCount = segmentCount,
                firstSegment = firstSegment,
                uri = uri,
                experiment = experiment,
            )
        }
    }
}
