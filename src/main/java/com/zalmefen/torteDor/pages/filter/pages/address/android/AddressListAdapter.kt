/*
 * Shows place items in a RecyclerView. Every holder it creates gets the same selection listener,
 * and each bind hands the holder the item at that position.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressView

internal class AddressListAdapter(
    private var items: List<FilterAddressView.PlaceItem>,
    private val listener: OnPlaceSelectedListener
) : RecyclerView.Adapter<PlaceViewHolder>() {

    fun setItems(items: List<FilterAddressView.PlaceItem>) {
        // Lists are compared with equals, so passing an equal list causes no refresh. A changed
        // list redraws every row.
        if (items != this.items) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        return PlaceViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        holder.bindPlace(items[position])
    }

    fun interface OnPlaceSelectedListener {

        fun onPlaceSelected(place: FilterAddressView.PlaceItem)
    }
}
