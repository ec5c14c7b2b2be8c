/*
 * Binds a profile-style card for a StubListItem. Click listeners are wired once in init and read
 * boundItem when tapped, so each one forwards the current stub's ref and url to its own
 * OfferCardListener method; two of the taps carry no data. bind stores the item and loads the
 * avatar from stub.ref.
 */
package app.offercard

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import app.binding4.ProfileHeaderBinding3
import app.features2.LayoutIds
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem.StubListItem
import common.viewholder.BaseViewHolder

class OfferCardHolder(
    parent: ViewGroup,
    private val listener: OfferCardListener,
    private val context: Context,
    private val openUrlAction: (url: String) -> Unit
) : BaseViewHolder(parent, LayoutIds.item_offer_card) {

    /**
     * A tap on any view that reads this, made before the first bind, throws because the property
     * is lateinit.
     */
    private lateinit var boundItem: StubListItem
    private val binding = ProfileHeaderBinding3.bind(itemView)

    init {
        binding.badges.setOnClickListener {
            listener.onQuaternaryAction(
                boundItem.stub.ref,
                boundItem.stub.url
            )
        }
        binding.subtitleText.setOnClickListener {
            listener.onPrimaryAction2()
        }
        binding.noteFrame.setOnClickListener {
            listener.onPrimaryAction3(
                boundItem.stub.ref,
                boundItem.stub.url
            )
        }

        binding.bottomFrame.setOnClickListener {
            listener.onTertiaryAction(
                boundItem.stub.ref,
                boundItem.stub.url
            )
        }

        // The help button passes itself as the view argument, along with ref and url.
        binding.helpButton.setOnClickListener {
            listener.onQuinaryAction(
                binding.helpButton,
                boundItem.stub.ref,
                boundItem.stub.url
            )
        }

        binding.iconFrame.setOnClickListener {
            listener.onSecondaryAction3()
        }

        // Set once here because it does not depend on the item; the assignment makes
        // strike-through the only paint flag on dateText.
        binding.dateText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun bind(item: StubListItem) {
        boundItem = item
        ImageLoaderHolder.loadImageOrPlaceholder(
            binding.avatar,
            item.stub.ref,
        )
    }

    interface OfferCardListener {
        fun onSecondaryAction3()

        fun onPrimaryAction2()

        fun onQuaternaryAction(ref: String, url: String)

        fun onPrimaryAction3(ref: String, url: String)

        fun onTertiaryAction(ref: String, url: String)

        fun onQuinaryAction(view: View, ref: String, url: String)
    }
}
