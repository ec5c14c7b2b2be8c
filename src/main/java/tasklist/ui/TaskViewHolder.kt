/*
 * Shows one task row: bind fills the title, category icon, one of three labels, address, status
 * text, a budget whose text size shrinks as it grows, and a row of badge icons. The bound item is
 * kept so a click on the row reports that item's taskId to the listener.
 */
package tasklist.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.imageLoading.ImageLoaderHolder
import app.resources.ids.Dimens
import app.resources.ids.Layouts
import com.zalmefen.tasksListImpl.presentation.TasksListView.TasksListViewItem
import com.zalmefen.utils.setTextSizeFromResource
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import databinding.TaskItemBinding

internal class TaskViewHolder(parent: ViewGroup, private val listener: TaskClickListener) :
        BaseViewHolder(parent, Layouts.taskItem) {

    private val binding = TaskItemBinding.bind(itemView)

    /**
     * Replaced on each bind, so after recycling it holds the row's current item; it stays null
     * until the first bind.
     */
    private var boundItem: TasksListViewItem.Task? = null

    init {
        itemView.setOnClickListener(::onItemClicked)
    }

    private fun onItemClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val taskId = boundItem!!.taskId
        listener.onTaskClick(taskId)
    }

    /**
     * Builds an icon at its intrinsic size with a right margin from Dimens.iconRightMargin and
     * appends it, so badges appear in list order.
     */
    private fun addIcon(iconResId: Int) {
        val icon = AppCompatImageView(itemView.context)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = icon.context.resources.getDimensionPixelSize(Dimens.iconRightMargin)
        icon.layoutParams = layoutParams
        icon.setImageResource(iconResId)
        binding.badgesContainer.addView(icon)
    }

    fun bind(item: TasksListViewItem.Task) {
        boundItem = item

        ImageLoaderHolder.loadCategoryIcon(binding.categoryIcon, item.categoryId)

        binding.title.text = item.title
        // Branches are checked in order: isRecommended wins even when isRegular is also true, and
        // the status view shows only when both are false.
        when {
            item.isRecommended -> {
                binding.recommendedLabel.setVisible(true)
                binding.regularLabel.setVisible(false)
                binding.status.setVisible(false)
            }
            item.isRegular -> {
                binding.recommendedLabel.setVisible(false)
                binding.regularLabel.setVisible(true)
                binding.status.setVisible(false)
            }
            else -> {
                binding.recommendedLabel.setVisible(false)
                binding.regularLabel.setVisible(false)
                binding.status.setVisible(true)
            }
        }

        binding.address.text = item.address
        // address may be null; null, empty or whitespace-only text hides the view.
        binding.address.setVisible(item.address.isNullOrBlank().not())
        binding.status.setTextVariants(item.statusTextVariantList)
        binding.budget.setVisible(item.budget.isBlank().not())
        // Thresholds: 11 or more characters use the small size, 9 or 10 the medium, 8 or fewer the
        // large; a 10-character budget gets medium.
        binding.budget.text = item.budget
        // Longer budget strings get a smaller text size
        if (item.budget.length >= 11) {
            binding.budget.setTextSizeFromResource(Dimens.budgetTextSizeSmall)
        } else if (item.budget.length >= 9) {
            binding.budget.setTextSizeFromResource(Dimens.budgetTextSizeMedium)
        } else {
            binding.budget.setTextSizeFromResource(Dimens.budgetTextSizeLarge)
        }

        // Clearing first is needed because a recycled holder keeps the previous item's icons; each
        // badge value is then turned with toInt into a drawable resource id.
        binding.badgesContainer.removeAllViews()
        binding.badgesContainer.setVisible(item.badges.isNotEmpty())
        item.badges.forEach { badge ->
            addIcon(badge.toInt())
        }
    }

    interface TaskClickListener {

        fun onTaskClick(taskId: Long)
    }
}
