/*
 * Lays out a user cell by hand: an avatar with a comment below it on the left, a bonus view on the
 * right, and a telegram id row underneath. onMeasure splits the width between the left column and
 * the bonus and sums the left-column heights; onLayout stacks them and centres the bonus against
 * them. All four children are found by id on every pass and must have margin layout params.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.zalmefen.utils.isVisible
import res.ViewIdRes

class UserCellLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  private fun initViews() {
  }

  init {
    initViews()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val avatar = findViewById<View>(ViewIdRes.userCellAvatar)
    val avatarLayoutParams = avatar.layoutParams as MarginLayoutParams
    val telegramIdTextView = findViewById<View>(ViewIdRes.userCellTelegramId)
    val telegramIdLayoutParams = (telegramIdTextView.layoutParams as MarginLayoutParams)
    val bonus = findViewById<View>(ViewIdRes.userCellBonus)
    val bonusLayoutParams = (bonus.layoutParams as MarginLayoutParams)
    val commentTextView = findViewById<TextView>(ViewIdRes.userCellComment)
    val commentLayoutParams = (commentTextView.layoutParams as MarginLayoutParams)

    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val usedWidth = MeasureSpec.getSize(widthMeasureSpec)

    // Only bounded widths get the custom measure; an unspecified width falls back to the plain
    // frame measure.
    if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.EXACTLY) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      return
    }

    // First pass: the bonus is measured at full width to learn its natural width before the left
    // column is sized.
    bonus.measure(
      MeasureSpec.makeMeasureSpec(usedWidth, MeasureSpec.AT_MOST),
      MeasureSpec.makeMeasureSpec(
        bonusLayoutParams.height, MeasureSpec.EXACTLY
      )
    )

    // Reserves the smaller of the bonus's minimum and natural width, so the left column can
    // squeeze the bonus down to its minimum but no further.
    val bonusViewSpaceKept = minOf(
      ViewCompat.getMinimumWidth(bonus),
      bonus.measuredWidth
    )
    // Example: width 400, padding 16 on each side, avatar left margin 8, bonus margins 8 and 8 and
    // a reserve of 60 give 400 - 32 - 8 - 16 - 60 = 284 for avatar and comment.
    val usableWidth = usedWidth -
      paddingLeft - paddingRight -
      avatarLayoutParams.leftMargin -
      bonusLayoutParams.leftMargin -
      bonusLayoutParams.rightMargin -
      bonusViewSpaceKept

    avatar.measure(
      MeasureSpec.makeMeasureSpec(usableWidth, MeasureSpec.AT_MOST),
      MeasureSpec.makeMeasureSpec(commentLayoutParams.height, MeasureSpec.UNSPECIFIED)
    )

    commentTextView.measure(
      MeasureSpec.makeMeasureSpec(usableWidth, MeasureSpec.AT_MOST),
      MeasureSpec.makeMeasureSpec(commentLayoutParams.height, MeasureSpec.UNSPECIFIED)
    )

    // Second pass: the bonus gets what the wider of avatar and comment leaves, so a comment 250
    // wide in the example above leaves 400 - 250 - 32 - 8 - 16 = 94.
    val bonusViewMaxWidth = usedWidth -
      maxOf(avatar.measuredWidth, commentTextView.measuredWidth) -
      paddingLeft - paddingRight -
      avatarLayoutParams.leftMargin -
      bonusLayoutParams.leftMargin -
      bonusLayoutParams.rightMargin
    // Clamped so the bonus never gets a negative maximum width when the left column fills the row.
    val clippedBonusViewMaxWidth =
      if (bonusViewMaxWidth < 0) 0 else bonusViewMaxWidth
    bonus.measure(
      MeasureSpec.makeMeasureSpec(clippedBonusViewMaxWidth, MeasureSpec.AT_MOST),
      MeasureSpec.makeMeasureSpec(
        bonusLayoutParams.height, MeasureSpec.EXACTLY
      )
    )

    telegramIdTextView.measure(
      MeasureSpec.makeMeasureSpec(usedWidth, MeasureSpec.AT_MOST),
      MeasureSpec.makeMeasureSpec(telegramIdLayoutParams.height, MeasureSpec.EXACTLY)
    )

    // The bonus adds no height, so the cell height comes from the avatar, comment and telegram id
    // alone.
    setMeasuredDimension(
      usedWidth,
      paddingTop +
        measuredHeightWithMargins(avatar) +
        measuredHeightWithMargins(commentTextView) +
        measuredHeightWithMargins(telegramIdTextView) +
        paddingBottom
    )
  }

  private fun measuredHeightWithMargins(childView: View): Int {
    // Children that the isVisible check rejects add neither height nor margins.
    if (!childView.isVisible) return 0
    val lp = childView.layoutParams as MarginLayoutParams
    return lp.topMargin + childView.measuredHeight + lp.bottomMargin
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

    val avatar = findViewById<View>(ViewIdRes.userCellAvatar)
    val avatarLayoutParams = (avatar.layoutParams as MarginLayoutParams)
    val commentTextView = findViewById<TextView>(ViewIdRes.userCellComment)
    val telegramIdTextView = findViewById<View>(ViewIdRes.userCellTelegramId)
    val telegramIdLayoutParams = (telegramIdTextView.layoutParams as MarginLayoutParams)
    val bonus = findViewById<View>(ViewIdRes.userCellBonus)
    val bonusLayoutParams = (bonus.layoutParams as MarginLayoutParams)

    // centers the content block vertically within the given bounds, offset by the top padding
    val topOfBlock = paddingTop + (bottom - top) / 2 - measuredHeight / 2

    // The avatar and comment share this left edge, while the telegram id starts at the bare left
    // padding.
    val firstLineTextLeft = paddingLeft + avatarLayoutParams.leftMargin
    val firstLineTextTop = topOfBlock + avatarLayoutParams.topMargin

    avatar.layout(
      firstLineTextLeft,
      firstLineTextTop,
      firstLineTextLeft + avatar.measuredWidth,
      firstLineTextTop + avatar.measuredHeight
    )

    var secondLineTextTop = firstLineTextTop + avatar.measuredHeight
    // A hidden comment is not placed, and the telegram id moves up into its place.
    if (commentTextView.isVisible) {
      commentTextView.layout(
        firstLineTextLeft,
        secondLineTextTop,
        firstLineTextLeft + commentTextView.measuredWidth,
        secondLineTextTop + commentTextView.measuredHeight
      )
      secondLineTextTop += commentTextView.measuredHeight
    }

    if (telegramIdTextView.isVisible) {
      telegramIdTextView.layout(
        paddingLeft,
        secondLineTextTop + telegramIdLayoutParams.topMargin,
        paddingLeft + telegramIdTextView.measuredWidth,
        secondLineTextTop + telegramIdLayoutParams.topMargin + telegramIdTextView.measuredHeight
      )
    }

    val bonusViewRight =
      measuredWidth - paddingRight - bonusLayoutParams.rightMargin
    val bonusViewLeft =
      bonusViewRight - bonus.measuredWidth
    // Centres bonus between avatar top and telegram id bottom, clamped at 0. Example: span 20 to
    // 120, height 40 gives 20 + 100/2 - 20 = 50.
    val bonusViewTop =
      maxOf(0, avatar.top + (telegramIdTextView.bottom - avatar.top) / 2 - bonus.measuredHeight / 2)

    bonus.layout(
      bonusViewLeft,
      bonusViewTop,
      bonusViewRight,
      bonusViewTop + bonus.measuredHeight
    )
  }
}
