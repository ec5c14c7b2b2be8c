/*
 * Shows the footer row of the conversation list, which either plays a looping loading animation or
 * shows a retry area. The row is tagged with loadMoreTag when it is created. Tapping the retry
 * area calls onNoInternetClicked, and bindLoadMoreState switches between the two states on each
 * bind.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.view.View
import android.view.ViewGroup
import app.ui.binding.LottieFrameBinding
import com.airbnb.lottie.LottieDrawable
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import resourceids.mixed.ConversationStrings
import resourceids.mixed.ConversationTagKeys
import resourceids.mixed.ItemViewTypes

class LoadMoreViewHolder(
    parent: ViewGroup,
    onNoInternetClicked: () -> Unit,
) : BaseViewHolder(parent, ItemViewTypes.loadMore) {

    private val binding: LottieFrameBinding = LottieFrameBinding.bind(itemView)

    private fun onRetryClick(onNoInternetClicked: () -> Unit, view: View) {
        onNoInternetClicked()
    }

    init {
        // The tag is set once per holder, so each row built by this holder carries it whatever
        // state it is bound to.
        itemView.setTag(ConversationTagKeys.loadMoreTag, true)
        // The click listener is attached once here rather than on each bind.
        binding.contentLayout.setOnClickListener { view -> onRetryClick(onNoInternetClicked, view) }
    }

    fun bindLoadMoreState(type: ConversationView.LoadMoreType): Unit = with(binding) {
        when (type) {
            ConversationView.LoadMoreType.PROGRESS -> {
                contentLayout.setVisible(false)
                loadingAnimation.setVisible(true)
                // The animation comes from a string resource and is set again on every PROGRESS
                // bind.
                loadingAnimation.setAnimation(itemView.context.getString(ConversationStrings.loadingAnimation))
                loadingAnimation.repeatCount = LottieDrawable.INFINITE
                loadingAnimation.playAnimation()
            }
            ConversationView.LoadMoreType.NONE -> {
                // NONE has no layout here; binding it throws, so the footer is only bound with
                // PROGRESS or ERROR.
                throw IllegalStateException()
            }
            ConversationView.LoadMoreType.ERROR -> {
                contentLayout.setVisible(true)
                // Only visibility changes here; an animation started by an earlier PROGRESS bind
                // is just hidden.
                loadingAnimation.setVisible(false)
            }
        }
    }
}
