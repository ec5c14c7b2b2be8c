/*
 * Shows countries as a clickable RecyclerView list, with the selected one drawn with a check icon
 * on the right and a distinct text style. setItems replaces the whole list. Each holder keeps the
 * item it last bound, so its single click listener reports that item through
 * OnCountryClickListener.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListView
import com.zalmefen.utils.applyTextStyle
import app.ui.binding6.CounterTextBinding
import resources.DrawableResources
import resources.LayoutResources
import resources.StyleResources
import common.viewholder.BaseViewHolder

class CountryListAdapter(
    private val callback: OnCountryClickListener
) : RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>() {

    private var items: List<CountryListView.CountryItem> = emptyList()

    init {
        // Stable ids let RecyclerView match rows across setItems calls by item id, so ids returned
        // from getItemId should be unique within one list.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(
            parent = parent,
            callback = callback
        )

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(items: List<CountryListView.CountryItem>) {
        this.items = items
        // No diff is computed, so every visible row is rebound even when only one isSelected flag
        // changed.
        notifyDataSetChanged()
    }

    interface OnCountryClickListener {
        fun onCountryClick(countryItem: CountryListView.CountryItem)
    }

    class CountryViewHolder(
        parent: ViewGroup,
        private val callback: OnCountryClickListener,
    ) : BaseViewHolder(parent, LayoutResources.countryItem) {

        private val binding = CounterTextBinding.bind(itemView)
        /**
         * This is set by bind, so a click before the first bind would read an uninitialised
         * property.
         */
        private lateinit var country: CountryListView.CountryItem
        /**
         * The icon is loaded once per holder and reused on every bind. If it is null, the selected
         * row shows no icon.
         */
        private val checkedIcon: Drawable? = ContextCompat.getDrawable(itemView.context, DrawableResources.checkIcon)

        init {
            // The listener is registered once per holder. It reads country at click time, so after
            // a rebind it reports the new item.
            itemView.setOnClickListener { callback.onCountryClick(country) }
        }

        fun bind(newCountry: CountryListView.CountryItem) {
            country = newCountry
            with(binding) {
                labelText.text = newCountry.name

                // Both the drawable and the style are set on every bind, selected or not. Holders
                // are reused and would otherwise keep the previous item's look.
                labelText.setCompoundDrawablesWithIntrinsicBounds(
                    null, //left
                    null,         //top
                    if (newCountry.isSelected) checkedIcon else null, //right
                    null    //bottom
                )

                if (newCountry.isSelected) {
                    labelText.applyTextStyle(StyleResources.checkedStyle)
                } else {
                    labelText.applyTextStyle(StyleResources.uncheckedStyle)
                }
            }
        }
    }
}
