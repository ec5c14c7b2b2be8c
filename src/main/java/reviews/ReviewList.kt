package reviews

import com.zalmefen.braleBexImpl.types.VisibilityActions

/**
 * A user's review list as loaded so far: the reviews of the pages read and whether the last page was reached.
 */
class ReviewList(
    val reviewListItems: MutableList<ReviewItem>,
    val lastPageResult: Boolean,
    val isEmpty: Boolean
) {
    class ReviewItem(
        val id: Long,
        var visibilityAction: VisibilityActions
    )
}
