/*
 * Builds the list of rows shown on the screen from the navigation request. A verified-user row
 * comes first, but only when the request's status is VERIFIED_USER, and its subtitle depends on
 * the request's sex. It is followed by one row per entry of verifiedContacts, in the order given.
 * All text is looked up through the resource provider on every run of fetchUiData, so each call
 * returns a freshly built list.
 */
package app.certificates.injectors

import app.res.values.DrawableRes
import app.res.values.StringRes
import app.resources.ResourceProvider
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.types.Sex
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.userProfileRedesignImpl.navigation.BriraTroRequest
import com.zalmefen.userProfileRedesignImpl.types.VerifiedContactType

class BriraTroReducer(
    private val request: BriraTroRequest,
    private val resources: ResourceProvider
) : UiStateReducer<BriraTroUiData>() {

    /**
     * A request that is not VERIFIED_USER and has no verified contacts yields an empty items list.
     */
    override suspend fun fetchUiData(): BriraTroUiData {
        val items = arrayListOf<BriraTroUiData.Item>()

        if (request.validationStatus == UserValidationStatus.VERIFIED_USER) {
            val verifiedUserItem = BriraTroUiData.Item(
                icon = DrawableRes.ic_verified_user,
                title = resources.getString(StringRes.verified_user_title),
                subtitle = when (request.sex) {
                    Sex.MALE -> resources.getString(StringRes.verified_user_male)
                    Sex.FEMALE -> resources.getString(StringRes.verified_user_female)
                }
            )
            items.add(verifiedUserItem)
        }
        // Duplicates are not filtered, so each entry adds its own row: [EMAIL, EMAIL] gives two
        // email rows after the optional verified-user row.
        request.verifiedContacts.forEach { type ->
            val item = when (type) {

                // Every contact row carries an empty-string subtitle, and since this when is
                // exhaustive over VerifiedContactType, a new contact type needs its own branch
                // here.
                VerifiedContactType.GOOGLE -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_google,
                    title = resources.getString(StringRes.verified_google),
                    subtitle = ""
                )
                VerifiedContactType.EMAIL -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_email,
                    title = resources.getString(StringRes.verified_email),
                    subtitle = ""
                )
                VerifiedContactType.FB -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_fb,
                    title = resources.getString(StringRes.verified_fb),
                    subtitle = ""
                )
                VerifiedContactType.PHONE -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_phone,
                    title = resources.getString(StringRes.verified_phone),
                    subtitle = ""
                )
                VerifiedContactType.VK -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_vk,
                    title = resources.getString(StringRes.verified_vk),
                    subtitle = ""
                )
                VerifiedContactType.TWITTER -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_twitter,
                    title = resources.getString(StringRes.verified_twitter),
                    subtitle = ""
                )
                VerifiedContactType.MAIL_RU -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_mail_ru,
                    title = resources.getString(StringRes.verified_mail_ru),
                    subtitle = ""
                )
                VerifiedContactType.OK -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_ok,
                    title = resources.getString(StringRes.verified_ok),
                    subtitle = ""
                )
                VerifiedContactType.HUAWEI_ID -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_huawei_id,
                    title = resources.getString(StringRes.verified_huawei_id),
                    subtitle = ""
                )
                VerifiedContactType.APPLE_ID -> BriraTroUiData.Item(
                    icon = DrawableRes.ic_apple_id,
                    title = resources.getString(StringRes.verified_apple_id),
                    subtitle = ""
                )
            }
            items.add(item)
        }

        // Example: status VERIFIED_USER with contacts [PHONE, GOOGLE] gives three items in this
        // order: verified user, phone, Google.
        return BriraTroUiData(items)
    }
}
