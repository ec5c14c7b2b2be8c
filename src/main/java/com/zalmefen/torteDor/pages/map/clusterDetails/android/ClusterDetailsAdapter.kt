/*
 * Feeds the cluster details list. The owner pushes task and ad items through setItems and toggles
 * a trailing loading row through setLoadingVisible, and each call rebinds the whole list.
 * getItemViewType maps a position to task, ad or loading, onCreateViewHolder builds the matching
 * holder and onBindViewHolder fills it, so these three must agree on positions. Task rows report
 * clicks through the constructor's onTaskSelected callback, and ad rows attach a Yandex native ad
 * to a prepared view.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import app.binding.NativeAdViewBinding
import com.zalmefen.torteDor.databinding.TaskItemBinding
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsView
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.setVisible
import app.imageLoading.ImageLoaderHolder
import app.resourceids.LayoutRes
import common.viewholder.BaseViewHolder
import app.ui.field.RoundedLabelView

internal class ClusterDetailsAdapter(
    private val onTaskSelected: (ClusterDetailsView.ListItem.TaskItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_TASK = 0
        private const val VIEW_TYPE_LOADING = 1
        private const val VIEW_TYPE_AD = 2
    }

    /**
     * Replaced wholesale by setItems, which stores the given list reference as is.
     */
    private var items = emptyList<ClusterDetailsView.ListItem>()
    /**
     * When true, one extra row is counted after the items.
     */
    private var loadingVisible: Boolean = false

    fun setItems(value: List<ClusterDetailsView.ListItem>) {
        this.items = value
        // Full refresh: every visible row is rebound, with no per-item change information.
        notifyDataSetChanged()
    }

    fun setLoadingVisible(value: Boolean) {
        this.loadingVisible = value
        notifyDataSetChanged()
    }

    /**
     * Example: three items with loading visible give a count of 4, and position 3 is the loading
     * row.
     */
    override fun getItemCount(): Int {
        return items.size + if (loadingVisible) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The position right after the last item is the loading footer
        if (position == items.size)
            return VIEW_TYPE_LOADING

        // This when has no else branch, so it compiles only while these two cases cover every
        // ListItem; a new item type needs a branch here.
        return when (items[position]) {
            is ClusterDetailsView.ListItem.AdItem -> VIEW_TYPE_AD
            is ClusterDetailsView.ListItem.TaskItem -> VIEW_TYPE_TASK
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders match no branch and stay as inflated. The casts hold because the holder
        // type was chosen by getItemViewType for the same position.
        when (holder) {
            is TaskViewHolder ->
                holder.bind(items[position] as ClusterDetailsView.ListItem.TaskItem)
            is NativeAdViewHolder ->
                holder.bind(items[position] as ClusterDetailsView.ListItem.AdItem)
        }
    }

    /**
     * Any view type other than the three constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TASK -> TaskViewHolder(parent, onTaskSelected)
            VIEW_TYPE_LOADING -> LoadingViewHolder(parent)
            VIEW_TYPE_AD -> NativeAdViewHolder(parent)
            else -> throw IllegalArgumentException("Unsupported viewHolder")
        }
    }

    class TaskViewHolder(
        parent: ViewGroup,
        private val onTaskSelected: (ClusterDetailsView.ListItem.TaskItem) -> Unit
    ) : BaseViewHolder(parent, LayoutRes.taskItem) {

        private val binding = TaskItemBinding.bind(itemView)

        /**
         * Starts empty, so an item with no tags skips the rebuild on its first bind.
         */
        private var details: List<ClusterDetailsView.ListItem.TaskItem.TagItem> = emptyList()
        /**
         * Set by bind. A click arriving before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var selectedTask: ClusterDetailsView.ListItem.TaskItem

        init {
            // Registered once per holder. It reads selectedTask at click time, so it reports the
            // most recently bound item.
            itemView.setOnClickListener {
                onTaskSelected(selectedTask)
            }
        }

        fun bind(item: ClusterDetailsView.ListItem.TaskItem) {
            selectedTask = item

            binding.offeredBadge.setVisible(item.isOffered)
            binding.titleText.text = item.title
            binding.addressText.text = item.address
            binding.textVariantsView.setTextVariants(item.textVariants)
            binding.priceText.text = item.price
            binding.bonusesView.setVisible(item.isBonusesVisible)
            binding.bonusesView.text = item.bonusesText
            binding.sbrBadge.setVisible(item.isSbr)
            binding.recommendedBadge.setVisible(item.isRecommended)
            binding.parcelWorthBadge.setVisible(item.hasParcelWorth)
            binding.b2bBadge.setVisible(item.isB2b)

            // Requested on every bind, unlike the tags.
            ImageLoaderHolder.loadCategoryIcon(binding.categoryIcon, item.categoryId)

            // Tags are rebuilt only when they changed
            if (details != item.tags) {
                details = item.tags
                binding.tagsFlow.removeAllViews()
                item.tags.forEach { tag ->
                    val text = RoundedLabelView(itemView.context)
                    text.setText(tag.text)
                    text.setRoundedBackgroundColor(tag.color)
                    binding.tagsFlow.addView(text)
                }
            }
        }
    }

    class LoadingViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutRes.loadingItem)

    class NativeAdViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutRes.nativeAdItem) {

        private val binding = NativeAdViewBinding.bind(itemView)

        init {
            // Clips the ad's child views to the container's outline.
            binding.adContainer.clipToOutline = true
        }

        fun bind(item: ClusterDetailsView.ListItem.AdItem) {
            // A new binder is built on every bind, pairing each ad asset slot with the view passed
            // to its setter.
            val adViewBinder = NativeAdViewBinder.Builder(binding.nativeAdView)
                .setAgeView(binding.titleView)
                .setBodyView(binding.bodyView)
                .setCallToActionView(binding.actionButton)
                .setDomainView(binding.domainView)
                .setFaviconView(binding.iconView)
                .setFeedbackView(binding.faviconView)
                .setIconView(binding.imageView)
                .setMediaView(binding.mediaView)
                .setPriceView(binding.ratingView)
                .setReviewCountView(binding.reviewCountView)
                .setSponsoredView(binding.priceView)
                .setTitleView(binding.sponsoredView)
                .setWarningView(binding.warningView)
                .build()

            // A null nativeAd skips both binding and image loading. A NativeAdException is only
            // logged, and loadImages still runs after it.
            try {
                item.nativeAd?.bindNativeAd(adViewBinder)
            } catch (exception: NativeAdException) {
                AppLogger.error(this, "Error binding native ad: ${exception.message}")
            }

            item.nativeAd?.loadImages()
        }

    }
}
