/*
 * Lists insurance policies with DiffUtil-backed updates. Each row is a PolicyViewHolder that
 * reports taps through the listener passed in, and submitted lists are diffed by category-pair
 * identity and then by full equality.
 */
package com.zalmefen.insuranceImpl.policies.android

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesView

class PoliciesAdapter(private val callback: OnCategoryClickListener) : ListAdapter<PoliciesView.InsurancePolicy, PolicyViewHolder>(PolicyDiffCallback()) {

    override fun onBindViewHolder(holder: PolicyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyViewHolder {
        return PolicyViewHolder(parent, callback)
    }

    interface OnCategoryClickListener {
        fun onCategorySelected(categoryId: Int, subcategoryId: Int?)
    }

    private class PolicyDiffCallback : DiffUtil.ItemCallback<PoliciesView.InsurancePolicy>() {

        override fun areItemsTheSame(
            oldItem: PoliciesView.InsurancePolicy,
            newItem: PoliciesView.InsurancePolicy,
        ): Boolean {
            // Identity is the (categoryId, subCategoryId) pair: (3, null) against (3, null) is the
            // same row, while (3, 1) against (3, 2) is not, so a changed subcategory shows up as a
            // remove plus an insert.
            return oldItem.categoryId == newItem.categoryId && oldItem.subCategoryId == newItem.subCategoryId
        }

        override fun areContentsTheSame(
            oldItem: PoliciesView.InsurancePolicy,
            newItem: PoliciesView.InsurancePolicy,
        ): Boolean = oldItem == newItem
    }
}
