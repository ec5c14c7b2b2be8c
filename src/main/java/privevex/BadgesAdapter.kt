/*
 * RecyclerView adapter showing Badge items, each in a BigBadgeView inflated from item_badge.
 * setBadges replaces the whole list and forces a full rebind. Every holder shares one
 * OnBadgeClickListener, and a tap reports only that a badge was clicked, not which one or its
 * index.
 */
package privevex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import badge.Badge
import com.zalmefen.designSystem.badges.BigBadgeView
import com.zalmefen.utils.hasAdapterPosition
import userprofile.R
import common.viewholder.BaseViewHolder

class BadgesAdapter(
    badges: List<Badge>,
    private val callback: OnBadgeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnBadgeClickListener {

        fun onBadgeClick()

    }

    private var badges: kotlin.collections.List<Badge>

    init {
        // Holds the caller's list reference; setBadges swaps in a new one.
        this.badges = badges
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BadgeViewHolder {
        return BadgeViewHolder(parent, callback)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only BadgeViewHolder is ever created here, so the type check always passes for holders
        // from this adapter.
        if (holder is BadgeViewHolder) {
            holder.bindBadge(badges[position])
        }
    }

    override fun getItemCount(): Int {
        return badges.size
    }

    fun setBadges(profileBadges: List<Badge>) {
        badges = profileBadges
        // Every visible row rebinds, with no diffing or item animations.
        notifyDataSetChanged()
    }

    class BadgeViewHolder(
        parent: ViewGroup,
        private val callback: OnBadgeClickListener
    ) : BaseViewHolder(parent, R.layout.item_badge) {

        /**
         * The root view of item_badge must be a BigBadgeView, or this cast throws when the holder
         * is built.
         */
        private val badgeView: BigBadgeView = itemView as BigBadgeView

        init {
            badgeView.setOnClickListener {
                // The click is forwarded only while hasAdapterPosition returns true.
                if (hasAdapterPosition()) {
                    callback.onBadgeClick()
                }
            }
        }

        fun bindBadge(badgeData: Badge) {
            badgeView.setData(badgeData)
        }
    }
}
