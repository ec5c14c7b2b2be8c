/*
 * Renders the avatar, name and balance for two user variants. bindItem takes BusinessAuthor and
 * bindOtherItem takes Unverified, and both run the same steps. The avatar is loaded from its URL,
 * or the placeholder resource is shown when there is no URL. A tap on the container calls
 * onUserClick and a tap on the balance calls onRefresh, both through the public userClickListener,
 * which is read at tap time.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.android.items.user

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ui.callbacks.ScreenCallbacks
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerView
import databinding.UnverifiedUserBinding
import app.imageLoading.ImageLoaderHolder
import resources.Drawables
import resources.Layouts

class UnverifiedUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding: UnverifiedUserBinding by lazy {
        UnverifiedUserBinding.bind(getChildAt(0))
    }

    var userClickListener: ScreenCallbacks? = null

    init {
        inflate2(Layouts.unverifiedUser, true)
        binding.userContainer.setOnClickListener { userClickListener?.onUserClick() }
        binding.balance.setOnClickListener { userClickListener?.onRefresh() }
    }

    /**
     * Passes the same placeholder drawable that loadPlaceholderAvatar shows when there is no URL.
     */
    private fun loadAvatar(avatarUrl: String) {
        ImageLoaderHolder.getImageLoader().load(binding.avatar, avatarUrl, Drawables.avatarPlaceholder)
    }

    private fun loadPlaceholderAvatar() {
        ImageLoaderHolder.getImageLoader().loadResource(binding.avatar, Drawables.avatarPlaceholder, null)
    }

    fun bindItem(item: DrawerView.UserItem.BusinessAuthor) {
        if (item.avatarUrl != null) {
            loadAvatar(item.avatarUrl)
        } else {
            loadPlaceholderAvatar()
        }
        binding.userName.text = item.userName
        // An empty balance string hides the balance view, but its text is still assigned.
        binding.balance.setVisible(item.balance.isNotEmpty())
        binding.balance.text = item.balance
    }

    /**
     * Same steps as bindItem, for the Unverified variant.
     */
    fun bindOtherItem(item: DrawerView.UserItem.Unverified) {
        if (item.avatarUrl != null) {
            loadAvatar(item.avatarUrl)
        } else {
            loadPlaceholderAvatar()
        }
        binding.userName.text = item.userName
        binding.balance.setVisible(item.balance.isNotEmpty())
        binding.balance.text = item.balance
    }
}
