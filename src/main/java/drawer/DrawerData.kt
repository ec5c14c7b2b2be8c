package drawer

import app.config.AdfoxConfig

/**
 * What the navigation drawer shows, as DrawerReducer reads it: the signed-in user's tier (hidden
 * until the profile is known), the user's categories, the counters, the trial's remaining time,
 * what the user may do next and the ad configuration. The counters and the profile's fields are
 * replaced as updates arrive (UpdateDrawer).
 */
data class DrawerData(
    var stateTier: DrawerStateTier,
    var userCategories: List<String>,
    var notificationsCount: Int,
    var messagesCount: Int,
    var trialRemainTime: Long,
    var supportUnreadConversationsCount: Int,
    var showPartners: Boolean,
    var userCanBeVerified: Boolean,
    var canValidateDocuments: Boolean,
    var hasExecutorAbout: Boolean,
    var adfoxConfig: AdfoxConfig?,
    var isVerified: Boolean,
    var createdTasksCount: Int,
) {

    sealed class DrawerStateTier {
        data class BusinessAuthor(
            val avatarUrl: String?,
            val totalMoney: Int,
            val userFirstName: String?,
            val userLastName: String?,
        ) : DrawerStateTier()

        data class Verified(
            val avatarUrl: String?,
            val totalMoney: Int,
            val hasBalanceReplenished: Boolean,
            val userFirstName: String?,
            val userLastName: String?,
            val hasAboutMeInfo: Boolean,
        ) : DrawerStateTier()

        data class Unverified(
            val avatarUrl: String?,
            val bonuses: Int,
            val userFirstName: String?,
            val userLastName: String?,
            val totalMoney: Int,
            val hasBalanceReplenished: Boolean,
        ) : DrawerStateTier()

        /** No profile known yet: the drawer shows nothing. */
        data object Hidden : DrawerStateTier()
    }
}
