/*
 * Shows a list of paragraphs in a RecyclerView and forwards link clicks from any row to one
 * listener given at construction.
 */
package com.zalmefen.balanceImpl.about.android

import app.balance.about2.MellaRioView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MellaRioAdapter(
    private val callback: LinkClickListener
) : RecyclerView.Adapter<MellaRioViewHolder>() {

    interface LinkClickListener {
        fun onLinkClick(link: String)
    }

    /**
     * Empty until setItems is called, so the list starts with no rows.
     */
    private var items: List<MellaRioView.Paragraph> = emptyList()

    private fun dispatchLink(link: String) {
        callback.onLinkClick(link = link)
    }

    override fun onBindViewHolder(holder: MellaRioViewHolder, position: Int) {
        holder.bind(paragraph = items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MellaRioViewHolder {
        return MellaRioViewHolder(
            parent = parent,
            linkClickListener = { dispatchLink(it) }
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and rebinds every row, with no per-item diffing.
     */
    fun setItems(items: List<MellaRioView.Paragraph>) {
        this.items = items
        notifyDataSetChanged()
    }

}
