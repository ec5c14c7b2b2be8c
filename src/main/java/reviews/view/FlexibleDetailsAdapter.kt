/*
 * Shows DetailsItemsState.visibleItems in a RecyclerView and maps each DetailsItem subtype to a
 * view type constant and a holder class. One listener object that implements every holder's
 * listener interface is passed to each holder that takes a listener. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on this mapping, because binding casts the
 * holder to the class that onCreateViewHolder made for that type.
 */
package reviews.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.DetailsItem

class FlexibleDetailsAdapter(
    private val listener: AllItemListeners
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Joining the five listener interfaces lets a single constructor argument serve every holder
     * kind that reports events.
     */
    interface AllItemListeners :
        PhotoDetailsViewHolder.PhotoDetailsListener,
        ActionItemViewHolder.ActionItemListener,
        MapItemViewHolder.MapClickListener,
        ReviewViewHolder.ReviewActionListener,
        ReviewsPromoViewHolder.PromoActionListener

    companion object FlexibleDetailsAdapterCompanion {
        const val TYPE_DEFAULT = 0
        const val TYPE_PHOTO = 1
        const val TYPE_MAP = 2
        const val TYPE_SEPARATOR = 3
        const val TYPE_REVIEW = 4
        const val TYPE_WARNING = 5

    }

    /**
     * The setters on this state call no notify method, so the rows on screen change only when the
     * adapter is notified separately.
     */
    val state = DetailsItemsState()

    override fun getItemCount(): Int {
        return state.visibleItems.size
    }

    /**
     * The when has no else, so it compiles only while it covers every DetailsItem subtype; a new
     * subtype must be mapped here before the code builds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item: DetailsItem = state.visibleItems[position]) {
            is DetailsItem.DefaultItem     -> TYPE_DEFAULT
            is DetailsItem.PhotoItem       -> TYPE_PHOTO
            is DetailsItem.Map      -> TYPE_MAP
            is DetailsItem.Separator     -> TYPE_SEPARATOR
            is DetailsItem.ReviewItem      -> TYPE_REVIEW
            is DetailsItem.WarningMessage -> TYPE_WARNING
        }
    }

    /**
     * Separator rows have nothing to bind, and Map rows bind only the snapshot, which may be null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item: DetailsItem = state.visibleItems[position]) {
            is DetailsItem.DefaultItem -> (holder as ActionItemViewHolder).bind(item)
            is DetailsItem.PhotoItem -> (holder as PhotoDetailsViewHolder).bind(item)
            is DetailsItem.ReviewItem -> (holder as ReviewViewHolder).bind(item)
            is DetailsItem.WarningMessage -> (holder as ReviewsPromoViewHolder).bind(item)
            is DetailsItem.Map -> (holder as MapItemViewHolder).bindMap(item.mapSnapshot)
            is DetailsItem.Separator -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DEFAULT   -> ActionItemViewHolder(parent, listener)
            TYPE_PHOTO     -> PhotoDetailsViewHolder(parent, listener)
            TYPE_MAP       -> MapItemViewHolder(parent, listener)
            // Separators use ReviewsFooterViewHolder, which takes no listener. Any view type
            // outside the six constants throws IllegalStateException.
            TYPE_SEPARATOR -> ReviewsFooterViewHolder(parent)
            TYPE_REVIEW      -> ReviewViewHolder(parent, listener)
            TYPE_WARNING -> ReviewsPromoViewHolder(parent, listener)
            else -> throw IllegalStateException("No viewHolder for type")
        }
    }
}
