/*
 * Shows badges in a list without click handling; each row hands a Badge built from the item's url
 * and text to the badge view. Lists are diffed by url, so rows keep their identity while text or
 * other fields change.
 */
package com.zalmefen.myProfileImpl.android

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.profile.ProfileItemBinding
import model.Badge
import com.zalmefen.myProfileImpl.presentation.MyProfileView.BadgeData
import common.viewholder.BaseViewHolder
import profileres.Layouts

internal class ProfileAdapter : ListAdapter<BadgeData, ProfileAdapter.ProfileViewHolder>(ProfileAdapter.ProfileDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        return ProfileViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) holder.bind(item)
    }

    private class ProfileDiffCallback : DiffUtil.ItemCallback<BadgeData>() {
        /**
         * Two badges with the same url count as one item; a text change then arrives as a content
         * update through equals rather than a new row.
         */
        override fun areItemsTheSame(oldItem: BadgeData, newItem: BadgeData): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: BadgeData, newItem: BadgeData): Boolean {
            return oldItem == newItem
        }
    }

    inner class ProfileViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder(
        parent = parent,
        layoutId = Layouts.item_badge
    ) {
        private val binding = ProfileItemBinding.bind(itemView)

        fun bind(item: BadgeData) {
            // Builds a new Badge on each bind, so reused rows always show the current item's image
            // and text.
            binding.badge.data = Badge(imageUrl = item.url, text = item.text)
        }
    }
}
