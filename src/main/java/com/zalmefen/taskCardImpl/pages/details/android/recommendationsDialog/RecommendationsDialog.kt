/*
 * Bottom-sheet dialog fragment that lists recommended subcategories in a horizontal row and
 * forwards taps to its parent fragment. newInstance stores an InitInfo, and onViewCreated reads it
 * back. It turns each recommendation into a Subcategory item, adds one NewTask item at the end
 * when asked, and gives the list to the adapter. A tap goes from the adapter to onItemClicked,
 * which casts parentFragment to Callbacks. The dialog must therefore be shown as a child of a
 * fragment that implements Callbacks, or the cast throws.
 */
package com.zalmefen.taskCardImpl.pages.details.android.recommendationsDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.databinding.BottomSheetDilalogRecommendationBinding
import java.io.Serializable

class RecommendationsDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Sets initInfo on the new instance before it is shown, because onViewCreated reads it to
         * build the list.
         */
        fun newInstance(initInfo: InitInfo): RecommendationsDialog {
            val dialog = RecommendationsDialog()
            dialog.initInfo = initInfo
            return dialog
        }
    }

    interface Callbacks {
        fun onSubcategoryClicked(
            position: Int,
            categoryId: Long,
            categoryName: String,
            subcategoryId: Long,
            subcategoryName: String,
        )

        fun onNewTaskClicked()
    }

    /**
     * Recommendation must also be Serializable, because Java serialization of InitInfo writes
     * every element of items.
     */
    data class InitInfo(
        val items: List<Recommendation>,
        val isNewTaskItemIncluded: Boolean,
        ) : Serializable {
        data class Recommendation(
            val categoryId: Long,
            val categoryName: String,
            val subcategoryId: Long,
            val subcategoryName: String,
            val title: String,
        ) : Serializable
    }

    /**
     * The adapter is created with the fragment, so it can outlive the view. onViewCreated attaches
     * it to each new RecyclerView and sets its items again.
     */
    private val adapter: ControllerCallbacks = ControllerCallbacks(::onItemClicked)
    private var initInfo: InitInfo by argumentDelegate()
    private val binding: BottomSheetDilalogRecommendationBinding by viewBindingDelegate(BottomSheetDilalogRecommendationBinding::bind)

    /**
     * position is the index in the adapter's list. Subcategories come first, so for a Subcategory
     * it equals the index in initInfo.items.
     */
    private fun onItemClicked(position: Int, item: ControllerCallbacks.Item) {
        when (item) {
            is ControllerCallbacks.Item.Subcategory -> {
                (parentFragment as Callbacks).onSubcategoryClicked(
                    position = position,
                    categoryId = item.categoryId,
                    categoryName = item.categoryName,
                    subcategoryId = item.subcategoryId,
                    subcategoryName = item.subcategoryName,
                )
            }
            is ControllerCallbacks.Item.NewTask -> (parentFragment as Callbacks).onNewTaskClicked()
        }
    }

    override fun getTheme() = R.style.RecommendationsBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies RecommendationsBottomSheetTheme from getTheme to the dialog
        // window.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_dilalog_recommendation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image in the layout works as a close button.
        binding.imageView.setOnClickListener { dismiss() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        val items = initInfo.items
            .map {
                ControllerCallbacks.Item.Subcategory(
                    title = it.title,
                    categoryId = it.categoryId,
                    categoryName = it.categoryName,
                    subcategoryId = it.subcategoryId,
                    subcategoryName = it.subcategoryName,
                )
            }
        // The NewTask item is built on every pass, but it is shown only when isNewTaskItemIncluded
        // is true.
        val addTaskItem = ControllerCallbacks.Item.NewTask(
            image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_task),
            title = getString(R.string.new_task_title)
        )
        // Example: three recommendations with the flag true give four items, with NewTask at
        // position 3. With the flag false there are three items.
        adapter.items = when (initInfo.isNewTaskItemIncluded) {
            true -> items + addTaskItem
            false -> items
        }
    }
}
