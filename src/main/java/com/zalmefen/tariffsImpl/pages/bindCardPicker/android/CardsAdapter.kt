/*
 * Binds card items to RecyclerView rows, each showing the card tail and a card-system icon. A row
 * tap reports the card id as selected. A tap on the secondary image reports a menu request for
 * that card, using the image as the anchor. setCards replaces the whole list and redraws every
 * row.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.android

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.tariffsImpl.R
import app.feature.binding.ImageTextBinding
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerView.CardItem
import com.zalmefen.utils.hasAdapterPosition
import common.viewholder.BaseViewHolder

internal class CardsAdapter(
  private val listener: CardClickListener,
) : RecyclerView.Adapter<CardsAdapter.CardViewHolder>() {

  interface CardClickListener {
    fun onCardSelected(cardId: String)
    fun onCardMenu(cardId: String, view: View)
  }

  init {
    // Stable ids come from getItemId, which hashes each card's cardId, so a row keeps its id when
    // the list is reloaded.
    setHasStableIds(true)
  }

  private val cards = ArrayList<CardItem>()

  fun setCards(cardList: List<CardItem>) {
    cards.clear()
    cards.addAll(cardList)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
    return CardViewHolder(parent)
  }

  override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
    holder.bind(cards[position])
  }

  override fun getItemCount(): Int = cards.size
  override fun getItemId(position: Int): Long = cards[position].cardId.hashCode().toLong()

  inner class CardViewHolder(
    parent: ViewGroup,
  ) : BaseViewHolder(parent, R.layout.image_text) {

    private val binding = ImageTextBinding.bind(itemView)
    private var card: CardItem? = null

    init {
      binding.secondaryImage.setOnClickListener { onMenuClick() }
      itemView.setOnClickListener { onCardClick() }
    }

    private fun onMenuClick() {
      // Ignores clicks on a row that has no adapter position, such as one being removed. Otherwise
      // card has already been set by bind, which runs before the row is shown.
      if (hasAdapterPosition()) {
        listener.onCardMenu(card!!.cardId, binding.secondaryImage)
      }
    }

    private fun onCardClick() {
      if (hasAdapterPosition()) {
        listener.onCardSelected(card!!.cardId)
      }
    }

    fun bind(item: CardItem) {
      card = item
      binding.titleText.text = item.cardTail
      binding.primaryImage.setImageResource(item.cardSystem.iconId)
    }
  }
}
