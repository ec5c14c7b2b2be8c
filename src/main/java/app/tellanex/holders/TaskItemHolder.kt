/*
 * Binds a task card: flag icons, texts, price, status variants, a dimmed look for visited tasks
 * and a row of tag labels. bind measures the footer at a width derived from the screen to decide
 * whether the separators show. It rebuilds the tag views only when the tag list changes. The card
 * click reports the bound task's id, and subclasses reuse binding and task to add behaviour on top
 * of bind.
 */
package app.tellanex.holders

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.binding.TaskCardBinding
import app.imageLoading.ImageLoaderHolder
import app.features2.LayoutIds
import app.ui.field.RoundedLabelView
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListView.TagItem
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListView.TaskListItem.Task2
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.visible
import common.viewholder.BaseViewHolder

open class TaskItemHolder(
    parent: ViewGroup,
    private val callback: HolderCallbacks.TaskCallback
) : BaseViewHolder(parent, LayoutIds.task_card) {
    protected val binding = TaskCardBinding.bind(itemView)

    protected lateinit var task: Task2
    private var items: List<TagItem> = emptyList()

    @SuppressLint("SetTextI18n")
    open fun bind(task: Task2) {
        this.task = task
        binding.apply {
            detail.visible = task.isOffered
            ImageLoaderHolder.loadCategoryIcon(iconFive, task.categoryId)
            footer.text = task.title
            title.text = task.address
            iconThree.visible = task.isRecommended
            iconFour.visible = task.isSbr
            icon.visible = task.isB2b
            iconOne.visible = task.isParcelWorth
            label.text = task.price
            statusText.setTextVariants(task.statusTextVariantList)
        }

        (itemView as ViewGroup).setAlphaRecursive(if (task.isVisited) 0.4f else 1f)

        // Example: on a 1080 px wide screen where dpToPixels(80) returns 220, the AT_MOST width is
        // 860 px.
        val itemWidth = itemView.context.run {
            resources.displayMetrics.widthPixels - ResourceUtils.dpToPixels(
                this,
                HORIZONTAL_SPACING
            )
        }
        val itemHeight = itemView.context.run {
            resources.displayMetrics.heightPixels
        }
        // Measuring here lets lineCount reflect wrapping at that width during bind, before the
        // next layout pass.
        binding.footer.measure(
            View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.AT_MOST)
        )
        // The separators are shown only when the footer fits in a single line
        val singleLine = binding.footer.lineCount == 1
        binding.separator.visible = singleLine
        binding.dividerOne.visible = singleLine

        // List equality, not identity, decides this. An empty tag list on the first bind equals
        // the initial empty value, so the flow is left as inflated.
        if (items != task.tags) {
            items = task.tags

            binding.tagFlow.removeAllViews()

            task.tags.forEach {
                val view = RoundedLabelView(itemView.context)
                view.text = it.text
                view.setRoundedBackgroundColor(it.color)
                binding.tagFlow.addView(view)
            }
            // Runs only when the tags were rebuilt, so the newly added label views also get the
            // visited dimming.
            binding.tagFlow.setAlphaRecursive(if (task.isVisited) 0.4f else 1f)
        }
    }

    private fun ViewGroup.setAlphaRecursive(opacity: Float) {
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            if (child is ViewGroup) {
                child.setAlphaRecursive(opacity)
            } else {
                child.alpha = opacity
            }
        }
    }

    companion object {
        private const val HORIZONTAL_SPACING = 80
    }

    init {
        binding.cardRoot.setOnClickListener {
            if (hasAdapterPosition)
                callback.onTaskClick(task.id)
        }
    }
}
