/*
 * Reviews list footer row that only inflates itemReviewsFooter and binds no data.
 */
package reviews.view

import android.view.ViewGroup
import app.features2.LayoutIds
import common.viewholder.BaseViewHolder

class ReviewsFooterViewHolder(
    parent: ViewGroup
) : BaseViewHolder(parent, LayoutIds.itemReviewsFooter)
