/*
 * Runs the two-step category picker inside one container. It starts with CategoriesFragment, swaps
 * in SubcategoriesFragment when a category is reported through CategorySelectionListener, and
 * keeps that step on the child back stack. A back-pressed callback on the activity pops the child
 * stack first and finishes the activity only when there is nothing left to pop.
 */
package com.zalmefen.createTaskImpl.byCategory.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.createTaskImpl.R
import com.zalmefen.createTaskImpl.byCategory.navigation.CreateTaskByCategoryRequest
import com.zalmefen.createTaskImpl.byCategory.padges.categories.android.CategoriesFragment
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android.SubcategoriesFragment
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.navigation.SubcategoriesFragmentRequest
import com.zalmefen.utils.applyReverseAnimations
import androidx.activity.addCallback
import app.createtask.CategorySelectionListener

class CreateTaskByCategoryFragment : Fragment(), CategorySelectionListener {

    private var request: CreateTaskByCategoryRequest by argumentDelegate()

    private fun handleBackPressed() {
        // The root categories screen is added without a back stack entry. A count of 1 therefore
        // means the subcategories step is showing, and popping returns to categories. At 0 the
        // user is on categories and back closes the activity.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    private fun showCategories() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, CategoriesFragment.newInstance())
            .commit()
    }

    /**
     * Called by CategoriesFragment through its parent. The id and title are wrapped into the
     * request for the subcategories screen, and the transaction is put on the back stack so back
     * can undo it.
     */
    override fun onCategorySelected(categoryId: Long, categoryTitle: String) {
        childFragmentManager
            .beginTransaction()
            .applyReverseAnimations()
            .replace(R.id.container, SubcategoriesFragment.newInstance(
                    SubcategoriesFragmentRequest(
                        categoryId,
                        categoryTitle
                    )
                )
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_create_task_by_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback {
            handleBackPressed()
        }

        // Child fragments are restored automatically after recreation, so the first screen is
        // added only on a fresh view.
        if(savedInstanceState == null) {
            showCategories()
        }
    }

    companion object Factory {
        fun create(request: CreateTaskByCategoryRequest): CreateTaskByCategoryFragment =
            CreateTaskByCategoryFragment().apply { this.request = request }
    }
}
