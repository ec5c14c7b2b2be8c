/*
 * Shows certificate images in a list, loading each from its url with a placeholder fallback and
 * passing that url to the callback on tap. ListAdapter diffs each submitted list against the
 * previous one by url, and every holder binds its image and click handler together.
 */
package com.zalmefen.myProfileImpl.android

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.profile.CertificateItemBinding
import com.zalmefen.myProfileImpl.presentation.MyProfileView.CertificateData
import common.viewholder.BaseViewHolder
import app.imageLoading.ImageLoaderHolder
import profileres.Layouts

internal class CertificateAdapter(
    private val onCertificateClick: (String) -> Unit
) : ListAdapter<CertificateData, CertificateAdapter.CertificateViewHolder>(CertificateAdapter.CertificateDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificateViewHolder {
        return CertificateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: CertificateViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) holder.bind(item)
    }

    /**
     * The url is the identity key, so a changed url is diffed as a removal plus an insertion,
     * while an unchanged url with other differences becomes an in-place update found through
     * equals.
     */
    private class CertificateDiffCallback : DiffUtil.ItemCallback<CertificateData>() {
        override fun areItemsTheSame(oldItem: CertificateData, newItem: CertificateData): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: CertificateData, newItem: CertificateData): Boolean {
            return oldItem == newItem
        }
    }

    inner class CertificateViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder(
        parent = parent,
        layoutId = Layouts.item_certificate
    ) {
        private val binding = CertificateItemBinding.bind(itemView)

        fun bind(item: CertificateData) {
            ImageLoaderHolder.loadImageOrPlaceholder(binding.image, item.url)

            // Set again on every bind so a recycled holder reports the url of the item it now
            // shows, not one bound earlier.
            itemView.setOnClickListener {
                onCertificateClick(item.url)
            }
        }
    }
}
