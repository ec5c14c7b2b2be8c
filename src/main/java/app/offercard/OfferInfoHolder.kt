/*
 * Binds a profile card for a StubOfferItem and loads the avatar from stub.url. Five views call
 * onPrimaryAction1 with the tapped view and the current stub's ref and url. Two other views call
 * the listener methods that take no data. All listeners are set once in init and read boundItem
 * only when tapped.
 */
package app.offercard

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import app.binding4.ProfileCardBinding2
import app.features2.LayoutIds
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem.StubOfferItem
import common.viewholder.BaseViewHolder

class OfferInfoHolder(
    parent: ViewGroup,
    private val listener: OfferInfoListener,
    private val context: Context,
    private val openUrlAction: (url: String) -> Unit
) : BaseViewHolder(parent, LayoutIds.item_offer_info) {

    /**
     * Replaced on each bind. Because the listeners read it at tap time, a recycled view reports
     * the item bound last, and a tap before any bind throws.
     */
    private lateinit var boundItem: StubOfferItem
    private val binding = ProfileCardBinding2.bind(itemView)

    init {
        binding.badges.setOnClickListener { v ->
            listener.onPrimaryAction1(
                v,
                boundItem.stub.ref,
                boundItem.stub.url
            )
        }
        binding.ratingRow.setOnClickListener {
            listener.onPrimaryAction2()
        }

        binding.iconFrame.setOnClickListener { v ->
            listener.onPrimaryAction1(
                v,
                boundItem.stub.ref,
                boundItem.stub.url
            )
        }
        binding.sideFrame.setOnClickListener { v ->
            listener.onPrimaryAction1(
                v,
                boundItem.stub.ref,
                boundItem.stub.url
            )
        }
        // Passes binding.helpButton, the same view the lambda receives, so this call matches the
        // other four anchor calls.
        binding.helpButton.setOnClickListener {
            listener.onPrimaryAction1(
                binding.helpButton,
                boundItem.stub.ref,
                boundItem.stub.url
            )
        }
        binding.extraFrame.setOnClickListener { v ->
            listener.onPrimaryAction1(
                v,
                boundItem.stub.ref,
                boundItem.stub.url
            )
        }
        binding.nameText.setOnClickListener {
            listener.onSecondaryAction2()
        }

        // Assigning rather than combining leaves strike-through as the only paint flag on
        // addressText.
        binding.addressText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun bind(item: StubOfferItem) {
        boundItem = item
        ImageLoaderHolder.loadImageOrPlaceholder(
            binding.avatar,
            item.stub.url
        )
    }

    interface OfferInfoListener {
        fun onPrimaryAction1(anchor: View, ref: String, url: String)

        fun onSecondaryAction2()

        fun onPrimaryAction2()
    }
}
