/*
 * Renders the avatar, name and balance of a verified user, plus a balance icon and an about-me
 * hint. The avatar is loaded from its URL, or the placeholder resource is shown when the URL is
 * null. Taps on the container call onUserClick. Taps on the balance or its icon call onRefresh.
 * Both go through a private listener that is read at tap time and set through explicit accessor
 * methods.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.android.items.user

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ui.callbacks.ScreenCallbacks
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import com.zalmefen.utils.isInvisible
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerView
import databinding.VerifiedUserBinding
import app.imageLoading.ImageLoaderHolder
import resources.Drawables
import resources.Layouts

class VerifiedUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: VerifiedUserBinding by lazy {
        VerifiedUserBinding.bind(getChildAt(0))
    }

    private var userClickListener: ScreenCallbacks? = null

    init {
        inflate2(Layouts.verifiedUser, true)
        binding.userContainer.setOnClickListener { userClickListener?.onUserClick() }
        binding.balance.setOnClickListener { userClickListener?.onRefresh() }
        // The icon triggers the same refresh as the balance text.
        binding.balanceIcon.setOnClickListener { userClickListener?.onRefresh() }
    }

    private fun loadAvatar(avatarUrl: String) {
        ImageLoaderHolder.getImageLoader().load(binding.avatar, avatarUrl, Drawables.avatarPlaceholder)
    }

    private fun loadPlaceholderAvatar() {
        ImageLoaderHolder.getImageLoader().loadResource(binding.avatar, Drawables.avatarPlaceholder, null)
    }

    fun bindItem(item: DrawerView.UserItem.Verified) {
        if (item.avatarUrl != null) {
            loadAvatar(item.avatarUrl)
        } else {
            loadPlaceholderAvatar()
        }
        binding.userName.text = item.userName
        binding.balance.setVisible(item.balance.isNotEmpty())
        binding.balance.text = item.balance
        // The icon's visibility is taken from the balance view's state set just above, so these
        // two lines must stay in this order.
        binding.balanceIcon.setVisible(!binding.balance.isInvisible)
        // The hint appears only when the item has no about-me info.
        binding.aboutMeHint.setVisible(!item.hasAboutMeInfo)
    }

    fun getUserClickListener() = userClickListener

    fun setUserClickListener(userClickListener: ScreenCallbacks?) {
        this.userClickListener = userClickListener
    }
}
