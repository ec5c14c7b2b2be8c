/*
 * Binds one policy row's title, subtitle and duration, and reports taps on the row with that
 * policy's category and subcategory ids.
 */
package com.zalmefen.insuranceImpl.policies.android

import android.view.View
import android.view.ViewGroup
import com.zalmefen.insuranceImpl.databinding.InsurancePolicyItemBinding
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesView
import insuranceresources.Layouts
import common.viewholder.BaseViewHolder

class PolicyViewHolder(parent: ViewGroup, callback: PoliciesAdapter.OnCategoryClickListener) : BaseViewHolder(parent, Layouts.policyItem) {

    private val binding = InsurancePolicyItemBinding.bind(itemView)

    /**
     * Reassigned on every bind, so the single listener set in init reports whichever item the
     * reused holder currently shows; a tap before the first bind would throw.
     */
    private lateinit var policy: PoliciesView.InsurancePolicy

    init {
        binding.itemContainer.setOnClickListener { onItemClicked(callback, it) }
    }

    private fun onItemClicked(callback: PoliciesAdapter.OnCategoryClickListener, view: View) {
        callback.onCategorySelected(policy.categoryId, policy.subCategoryId)
    }

    fun bind(item: PoliciesView.InsurancePolicy) {
        policy = item

        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
        binding.duration.text = item.duration
    }
}
