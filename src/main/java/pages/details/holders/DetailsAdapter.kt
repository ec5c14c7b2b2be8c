/*
 * Adapts a list of detail items, optionally preceded by a map header row, to RecyclerView rows.
 * getItemViewType turns each item's subtype into a fixed integer, and onCreateViewHolder turns
 * that integer into a holder class. onBindViewHolder then casts the holder back by item subtype,
 * so the three mappings must stay in step. One click listener object serves every interactive row,
 * and any change to the header or the items triggers a full rebind.
 */
package pages.details.holders

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zalmefen.taskCardImpl.pages.details.android.MarkerDrawables
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsView.DetailsItem.*

class DetailsAdapter(
    private val iconFactory: MarkerDrawables,
    private val itemClickListener: DetailsItemClickListener,
    private val context: Context,
    private val whereOpenUrl: (String) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    // Each of these setters calls notifyDataSetChanged, so setting the bitmap, the header flag or
    // the list redraws every row with no diffing or animation. Setting several of them in a row
    // rebinds several times.
    var headerBitmap: Bitmap? = null
        set(headerBitmap) {
            field = headerBitmap
            notifyDataSetChanged()
        }

    var showHeader = false
        set(showHeader) {
            field = showHeader
            notifyDataSetChanged()
        }

    var items: List<DetailsView.DetailsItem> = emptyList()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    // The map header, when shown, takes an extra row at position 0
    override fun getItemCount(): Int {
        return items.size + if (showHeader) 1 else 0
    }



    override fun getItemViewType(position: Int): Int {
        // Type 26 is reserved for the map header and is never returned for a list item.
        if (showHeader && position == 0) return 26
        // With the header shown, list indices lag one behind adapter positions: position 3 reads
        // items[2]. Without the header, position 3 reads items[3].
        val realPosition =  if (showHeader) position - 1 else position
        // This when has no else branch and is used as a value, so it only compiles while every
        // DetailsItem subtype is listed. A new subtype needs a number here, a holder in
        // onCreateViewHolder and a bind branch below.
        return when(val item = items[realPosition]) {
            is ControlTextAndParameterItem -> 9
            is ControlIconAndTextItem -> 8
            is PaymentTypeItem -> 12
            is GroupHeaderItem -> 6
            is SimilarTaskItem -> 25
            is SimilarTaskHeaderItem -> 24
            is TextItem -> 7
            is TotalDistanceItem -> 1
            is DescriptionItem -> 4
            is SpaceItem -> 18
            is PrivateInfoItem -> 5
            is Review -> 19
            is CreateSimilarTaskItem -> 17
            is CreatorInfoItem -> 21
            is WriteCallToCreatorItem -> 22
            is AddressItem -> 0
            is PaymentTypeWithHelpItem -> 11
            is DateRangeItem -> 10
            is FooterItem -> 16
            is CreatorPhoneItem -> 20
            is ReturnPaymentAfterShippingItem -> 2
            is DividerItem -> 3
            is CancelTaskItem -> 23
            is DocumentsForReceiptItem -> 13
            is SettingsItem -> 15
            is CouponsInfoItem -> 14
            is CargoCostItem -> 27
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The header is handled before realPosition is computed; otherwise position 0 would become
        // index -1 and the items lookup would throw. The cast holds because type 26 creates a
        // MapViewHolder.
        if (position == 0 && showHeader) {
            (holder as MapViewHolder).showMap(headerBitmap)
            return
        }

        val realPosition =  if (showHeader) position - 1 else position
        val item = items[realPosition]
        // Each cast relies on the type number chosen above. For example, AddressItem maps to 0,
        // which creates an IconTextViewHolder, the class cast here. A mismatch throws
        // ClassCastException at bind time. Branches yielding Unit belong to rows whose holders
        // take nothing from the item.
        when (item) {
            is ControlTextAndParameterItem -> (holder as TitleValueViewHolder).bind(item)
            is ControlIconAndTextItem -> (holder as ImageTextItemViewHolder).bind(item)
            is GroupHeaderItem -> (holder as HeaderTextViewHolder).bind(item)
            is TextItem -> (holder as PlainTextViewHolder).bind(item)
            is TotalDistanceItem -> (holder as NoteTextViewHolder).bind(item)
            is DescriptionItem -> (holder as LinkViewHolder).bind(item)
            is PrivateInfoItem -> (holder as UrlViewHolder).bind(item)
            is AddressItem -> (holder as IconTextViewHolder).bind(item)
            is PaymentTypeWithHelpItem -> (holder as PaymentTypeViewHolder).bind(item)
            is DateRangeItem -> (holder as TwoLineTextViewHolder).bind(item)
            is FooterItem -> (holder as KeyValueViewHolder).bind(item)
            is SettingsItem -> (holder as ImageTextRowViewHolder).bind(item)
            is ReturnPaymentAfterShippingItem -> Unit
            is DividerItem -> Unit
            is CreatorInfoItem -> (holder as CreatorViewHolder).bind(item)
            is Review -> (holder as ReviewViewHolder).bind(item)
            is CreateSimilarTaskItem -> Unit
            is SpaceItem -> (holder as DividerViewHolder).bind(item)
            is CreatorPhoneItem -> (holder as SingleTextViewHolder).bind(item)
            is WriteCallToCreatorItem -> Unit
            is CancelTaskItem -> Unit
            is PaymentTypeItem -> (holder as ImageTextCardViewHolder).bind(item)
            is DocumentsForReceiptItem -> (holder as ReceiptDocumentsViewHolder).bind(item)
            is CouponsInfoItem -> (holder as CouponsViewHolder).bind(item)
            is SimilarTaskItem -> (holder as SimilarTasksViewHolder).bind(item)
            is SimilarTaskHeaderItem -> Unit
            is CargoCostItem -> (holder as CargoCostViewHolder).bind(item)
        }
    }

    // Numbers outside the ones getItemViewType returns reach the else branch and throw. Only the
    // link, URL and address holders get the context, whereOpenUrl or iconFactory.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> IconTextViewHolder(parent, iconFactory)
            1 -> NoteTextViewHolder(parent)
            2 -> PlaceholderViewHolder(parent)
            3 -> ProgressViewHolder(parent)
            4 -> LinkViewHolder(context, parent, whereOpenUrl)
            5 -> UrlViewHolder(context, parent, whereOpenUrl)
            6 -> HeaderTextViewHolder(parent)
            7 -> PlainTextViewHolder(parent)
            8 -> ImageTextItemViewHolder(parent)
            9 -> TitleValueViewHolder(parent)
            10 -> TwoLineTextViewHolder(parent)
            11 -> PaymentTypeViewHolder(parent, itemClickListener)
            12 -> ImageTextCardViewHolder(parent)
            13 -> ReceiptDocumentsViewHolder(parent, itemClickListener)
            14 -> CouponsViewHolder(parent, itemClickListener)
            15 -> ImageTextRowViewHolder(parent)
            16 -> KeyValueViewHolder(parent)
            17 -> CreateSimilarTaskViewHolder(parent, itemClickListener)
            18 -> DividerViewHolder(parent)
            19 -> ReviewViewHolder(parent, itemClickListener)
            20 -> SingleTextViewHolder(parent)
            21 -> CreatorViewHolder(parent, itemClickListener)
            22 -> CallCreatorViewHolder(parent, itemClickListener)
            23 -> CancelTaskViewHolder(parent, itemClickListener)
            24 -> SimilarTaskHeaderViewHolder(parent)
            25 -> SimilarTasksViewHolder(parent, itemClickListener)
            26 -> MapViewHolder(parent, itemClickListener)
            27 -> CargoCostViewHolder(parent, itemClickListener)
            else -> throw IllegalStateException("No viewHolder for type")
        }
    }

    companion object


    // Joins every row listener interface into one type, so the single itemClickListener given to
    // the adapter can be handed to each interactive holder. Adding a holder with a new listener
    // means extending this list.
    interface DetailsItemClickListener :
        SimilarTasksViewHolder.SimilarTaskListener,
        MapViewHolder.MapListener,
        ReviewViewHolder.ReviewListener,
        CreateSimilarTaskViewHolder.CreateSimilarTaskListener,
        CouponsViewHolder.CouponsListener,
        ReceiptDocumentsViewHolder.ReceiptDocumentListener,
        CancelTaskViewHolder.OnCancelTaskClickListener,
        CreatorViewHolder.CreatorListener,
        PaymentTypeViewHolder.OnPaymentTypeClickListener,
        CallCreatorViewHolder.CallCreatorListener,
        CargoCostViewHolder.CargoCostListener

}
