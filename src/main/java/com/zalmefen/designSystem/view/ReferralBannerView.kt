/*
 * A dismissible banner with two tap targets: the avatar reports a close tap and the title reports
 * an invite tap, each through an optional callback the host sets.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import binding.ConstraintAvatarBinding
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import res.LayoutRes

class ReferralBannerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: ConstraintAvatarBinding by lazy {
    ConstraintAvatarBinding.bind(getChildAt(0))
  }

  init {
    inflate2(LayoutRes.referralBannerView, true)
    binding.root.clipToOutline = true
    // Callbacks are read at click time, so they can be set after construction, and a null callback
    // makes the tap do nothing.
    binding.avatar.setOnClickListener { onCloseIconClick?.invoke() }
    binding.title.setOnClickListener { onInviteButtonClick?.invoke() }
  }

  /**
   * The setter does not run at construction, so until the host assigns a value the avatar keeps
   * the visibility its layout gives it.
   */
  var closeIconVisible: Boolean = false
    set(value) {
      field = value
      binding.avatar.setVisible(value)
    }

  var onInviteButtonClick: (() -> Unit)? = null
  var onCloseIconClick: (() -> Unit)? = null
}
