/*
 * Feeds a RecyclerView of offer-screen rows from a list of OffersItem values, diffing updates
 * through ListAdapter. getItemViewType maps each item class to a fixed integer, onCreateViewHolder
 * turns that integer into a holder, and the two onBindViewHolder overloads cast the holder back by
 * item class, so the three mappings must stay in step. A single OffersClickListener receives every
 * holder's callbacks, and highlight changes on unselected offers travel as a partial-bind payload.
 */
package app.offercard

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ClickableSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersView.OffersItem

/**
 * context and whereOpenUrl go only to the two stub holders, and clickableSpan only to
 * LinkSpanHolder.
 */
class OffersAdapter(
    private val onItemClickListener: OffersClickListener,
    private val context: Context,
    private val whereOpenUrl: (String) -> Unit,
    private val clickableSpan: ClickableSpan
) :
    ListAdapter<OffersItem, RecyclerView.ViewHolder>(OfferItemDiffCallback()) {
    companion object {
        /**
         * Marker payload returned when only the highlight of an UnselectedOfferCompact changes;
         * OfferBackgroundHolder receives it in its payloads list.
         */
        private const val BACKGROUND_ANIMATION_PAYLOAD = "BACKGROUND_ANIMATION_PAYLOAD"
    }

    /**
     * Holds the list reference last passed to submitList, assigned as soon as submitList returns;
     * because ListAdapter diffs asynchronously, it can be ahead of currentList until the diff is
     * applied.
     */
    var items: List<OffersItem>? = null
        private set

    /**
     * Joins every holder's listener interface so the adapter can hand one object to each holder
     * constructor that takes a listener.
     */
    interface OffersClickListener :
        InsufficientExecutorsViewHolder.InsufficientExecutorsListener,
        OfferCardHolder.OfferCardListener,
        OfferInfoHolder.OfferInfoListener,
        BannerViewHolder.BannerListener,
        ActionButtonsViewHolder.ActionButtonsListener,
        SingleButtonViewHolder.SingleButtonListener,
        OfferCreatorViewHolder.Listener,
        InviteViewHolder.InviteListener,
        LinkSpanHolder.LinkSpanListener,
        OfferActionsHolder.OfferActionsListener,
        SecondaryActionHolder.SecondaryActionListener,
        OfferBackgroundHolder.OfferBackgroundListener,
        OfferViewHolder.OfferListener,
        FooterHolder.FooterListener

    /**
     * Lint's DiffUtilEquals check is suppressed because areContentsTheSame compares OffersItem
     * values with ==.
     */
    @SuppressLint("DiffUtilEquals")
    private class OfferItemDiffCallback : DiffUtil.ItemCallback<OffersItem>() {
        /**
         * Two items are the same row only when both class and id match; for example, a
         * StubListItem and a StubOfferItem with equal ids are still treated as different rows.
         */
        override fun areItemsTheSame(
            oldItem: OffersItem,
            newItem: OffersItem
        ): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

        /**
         * Any difference reported by equals makes the row rebind.
         */
        override fun areContentsTheSame(
            oldItem: OffersItem,
            newItem: OffersItem
        ): Boolean = oldItem == newItem

        /**
         * Null makes RecyclerView do a full rebind. The marker is returned whenever an unselected
         * offer's isHighlighted flag differs, even if other fields changed too. For example, true
         * to false yields BACKGROUND_ANIMATION_PAYLOAD, while a change to only other fields yields
         * null.
         */
        override fun getChangePayload(
            oldItem: OffersItem,
            newItem: OffersItem
        ): Any? {
            if (oldItem is OffersItem.UnselectedOfferCompact &&
                newItem is OffersItem.UnselectedOfferCompact &&
                oldItem.isHighlighted != newItem.isHighlighted
            ) return BACKGROUND_ANIMATION_PAYLOAD
            return null
        }
    }

    /**
     * Values need not be contiguous, but each must have a branch in onCreateViewHolder. For
     * example, a SelectedOfferCompact gives 15, which creates an OfferViewHolder, which the bind
     * overload then casts back.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is OffersItem.InsufficientExecutorsWarning -> 0
        is OffersItem.NoOffersNewDesign -> 12
        is OffersItem.NoOffersNewDesignExperiment -> 18
        is OffersItem.RecommendedExecutorsHeader -> 20
        is OffersItem.ExecutorCountItem -> 21
        is OffersItem.MaxExecutorInvitedHeader -> 22
        is OffersItem.StubListItem -> 2
        is OffersItem.StubOfferItem -> 3
        is OffersItem.Attention -> 5
        is OffersItem.UnselectedOffersHeader -> 6
        is OffersItem.LoadingMore -> 7
        is OffersItem.RecommendedExecutor -> 8
        is OffersItem.CompactRecommendedExecutor -> 19
        is OffersItem.AlreadyChosenExecutor -> 9
        is OffersItem.UnselectedOtherOffersHeader -> 10
        is OffersItem.UnselectedRecommendedOffersHeader -> 11
        is OffersItem.PaymentTypeLaterBanner -> 13
        is OffersItem.UnselectedOfferCompact -> 14
        is OffersItem.SelectedOfferCompact -> 15
        is OffersItem.SelectedOfferCompactHeader -> 16
        is OffersItem.NoRelevantOffersButton -> 17
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item: OffersItem = getItem(position)
        // UnselectedOfferCompact rows always go to OfferBackgroundHolder with the payloads, empty
        // or not, so that holder handles both full and partial binds. Every other item falls to
        // super, which calls the two-argument overload and ignores payloads.
        if (item is OffersItem.UnselectedOfferCompact) {
            (holder as OfferBackgroundHolder).bind(item, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Holders that take a listener all receive the same onItemClickListener, and a view type
        // with no branch throws IllegalStateException.
        return when (viewType) {
            0 -> InsufficientExecutorsViewHolder(parent, onItemClickListener)
            1 -> EmptyStateHolder(parent)
            2 -> OfferCardHolder(parent, onItemClickListener, context, whereOpenUrl)
            3 -> OfferInfoHolder(parent, onItemClickListener, context, whereOpenUrl)
            5 -> BannerViewHolder(parent, onItemClickListener)
            6 -> ActionButtonsViewHolder(parent, onItemClickListener)
            7 -> LoaderViewHolder(parent)
            8 -> OfferCreatorViewHolder(parent, onItemClickListener)
            9 -> EmptyViewHolder(parent)
            10 -> SectionViewHolder(parent)
            11 -> SingleButtonViewHolder(parent, onItemClickListener)
            12 -> LinkSpanHolder(parent, clickableSpan, onItemClickListener)
            13 -> SecondaryActionHolder(parent, onItemClickListener)
            14 -> OfferBackgroundHolder(parent, onItemClickListener)
            15 -> OfferViewHolder(parent, onItemClickListener)
            16 -> PlaceholderViewHolder(parent)
            17 -> FooterHolder(parent, onItemClickListener)
            18 -> OfferActionsHolder(parent, onItemClickListener)
            19 -> InviteViewHolder(parent, onItemClickListener)
            20 -> HeaderViewHolder(parent)
            21 -> TitleViewHolder(parent)
            22 -> FooterViewHolder(parent)
            else -> throw IllegalStateException("No viewHolder for $viewType viewType")
        }
    }

    /**
     * Overridden only to record the list in items after handing it to ListAdapter.
     */
    override fun submitList(list: List<OffersItem>?) {
        super.submitList(list)
        items = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having created the matching holder for this item
        // class; a mismatch would throw ClassCastException. Items not listed, such as Attention or
        // LoadingMore, are left as created. UnselectedOfferCompact never reaches this overload
        // because the three-argument one handles it.
        when (val item = getItem(position)) {
            is OffersItem.StubListItem -> (holder as OfferCardHolder).bind(item)
            is OffersItem.StubOfferItem -> (holder as OfferInfoHolder).bind(item)

            is OffersItem.UnselectedOffersHeader ->
                (holder as ActionButtonsViewHolder).bind(item)

            is OffersItem.RecommendedExecutor ->
                (holder as OfferCreatorViewHolder).bind(item)

            is OffersItem.CompactRecommendedExecutor ->
                (holder as InviteViewHolder).bind(item)

            is OffersItem.ExecutorCountItem ->
                (holder as TitleViewHolder).bindTitle(item)

            is OffersItem.UnselectedRecommendedOffersHeader -> {
                (holder as SingleButtonViewHolder).bind(item)
            }

            is OffersItem.NoOffersNewDesign ->
                (holder as LinkSpanHolder).bind(item)

            is OffersItem.NoOffersNewDesignExperiment ->
                (holder as OfferActionsHolder).bind(item)

            is OffersItem.PaymentTypeLaterBanner ->
                (holder as SecondaryActionHolder).bind()

            is OffersItem.SelectedOfferCompact ->
                (holder as OfferViewHolder).bind(item)

            is OffersItem.NoRelevantOffersButton ->
                (holder as FooterHolder).bind(item)

            else -> {}
        }
    }
}
