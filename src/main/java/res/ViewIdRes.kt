/*
 * Holds view id resources of design-system views as static fields. An R.id value is one int per id
 * name, whichever layouts declare it, so a lookup such as findViewById(ViewIdRes.title) finds the
 * intended view only when run on the right inflated root. Fields are in name order, except
 * balloon_text, which is placed last.
 */
package res

import com.zalmefen.R

/** Resource ids of the design-system views (id). */
object ViewIdRes {
    @JvmField val avatar = R.id.avatar
    @JvmField val avatarSubtitle = R.id.avatarSubtitle
    @JvmField val avatarTitle = R.id.avatarTitle
    @JvmField val badge = R.id.badge
    @JvmField val bottomDivider = R.id.bottomDivider
    @JvmField val bubbleText = R.id.bubbleText
    @JvmField val caption = R.id.caption
    @JvmField val cardImage = R.id.cardImage
    @JvmField val checkBox = R.id.checkBox
    @JvmField val checkBoxDivider = R.id.checkBoxDivider
    @JvmField val counter = R.id.counter
    @JvmField val description = R.id.description
    @JvmField val divider = R.id.divider
    @JvmField val editDivider = R.id.editDivider
    @JvmField val editText = R.id.editText
    @JvmField val frameImage = R.id.frameImage
    @JvmField val heading = R.id.heading
    @JvmField val headline = R.id.headline
    @JvmField val icon = R.id.icon
    @JvmField val imageContainer = R.id.imageContainer
    @JvmField val imageOverlay = R.id.imageOverlay
    @JvmField val label = R.id.label
    @JvmField val leadingImage = R.id.leadingImage
    @JvmField val mainButtonGroup = R.id.mainButtonGroup
    @JvmField val mainButtonLabel = R.id.mainButtonLabel
    @JvmField val mainButtonSubLabel = R.id.mainButtonSubLabel
    @JvmField val mediaCaption = R.id.mediaCaption
    @JvmField val mediaImage = R.id.mediaImage
    @JvmField val progressBar = R.id.progressBar
    @JvmField val progressImage = R.id.progressImage
    @JvmField val progressText = R.id.progressText
    @JvmField val ratingBar = R.id.ratingBar
    @JvmField val ratingCount = R.id.ratingCount
    @JvmField val ratingSubtitle = R.id.ratingSubtitle
    @JvmField val ratingTitle = R.id.ratingTitle
    @JvmField val subtitle = R.id.subtitle
    /**
     * R.id.switchControl here is a different id from resourceids.ViewIds.switchControl, which
     * points at ixsara_switch_control.
     */
    @JvmField val switchControl = R.id.switchControl
    @JvmField val switchFieldContainer = R.id.switchFieldContainer
    @JvmField val switchLabel = R.id.switchLabel
    @JvmField val title = R.id.title
    @JvmField val trailingImage = R.id.trailingImage
    @JvmField val userCellAvatar = R.id.userCellAvatar
    @JvmField val userCellBonus = R.id.userCellBonus
    @JvmField val userCellComment = R.id.userCellComment
    @JvmField val userCellTelegramId = R.id.userCellTelegramId
    /**
     * The resource is named balloonText; search layout XML for that name, not for this field's
     * snake_case name.
     */
    @JvmField val balloon_text = R.id.balloonText
}
