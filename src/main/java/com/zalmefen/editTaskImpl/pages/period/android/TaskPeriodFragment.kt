/*
 * Shows the task period screen and implements TaskPeriodView. Taps on the date fields, clear taps
 * and the OK menu item go to the controller, while the presenter pushes formatted dates back
 * through showBeginDate and showEndDate. Both objects come from a dependency component held lazily
 * by TaskPeriodViewModel, so the component outlives configuration changes. component.inject fills
 * controller. newInstance sets the request, which onCreate needs to build the component.
 */
package com.zalmefen.editTaskImpl.pages.period.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.registration4.EditTaskLayouts
import app.registration4.LayoutIds
import app.registration4.ViewIds
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import ui.binding.DateRangeBinding
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodRequest
import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodController
import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodPresenter
import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodView
import com.zalmefen.utils.setVisible

/**
 * Экран выбора периода задания
 */
class TaskPeriodFragment : BaseFragment(), TaskPeriodView {

    private var request: TaskPeriodRequest by argumentDelegate()

    private val binding: DateRangeBinding by viewBindingDelegate(DateRangeBinding::bind)

    override lateinit var controller: TaskPeriodController

    override lateinit var lifecycleDelegate: TaskPeriodPresenter

    /**
     * initPresenter runs before super.onCreate so that controller and lifecycleDelegate are
     * already assigned when BaseFragment.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initPresenter()
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun initPresenter() {
        // After recreation ViewModelProvider returns the existing view model, so the factory and
        // request are used only when it is first created.
        val viewModel: TaskPeriodViewModel =
            ViewModelProvider(this, TaskPeriodViewModel.factory(request)).get(TaskPeriodViewModel::class.java)
        val component = viewModel.controller
        component.inject(this)
        lifecycleDelegate = component.presenterFactory().createPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(EditTaskLayouts.taskPeriodFragment, container, false)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(LayoutIds.ID_LAYOUT, menu)
    }

    /**
     * Consumes only the OK item. Every other item returns false so other handlers can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            ViewIds.okItem -> {
                controller.onOkClick()
                true
            }
            else -> false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startDateField.setOnClickListener { controller.onStartDateChoose() }
        binding.endDateField.setOnClickListener { controller.onEndDateChoose() }

        // Clear taps have their own callback, separate from the click on the field itself.
        binding.startDateField.onClearClickListener = { controller.onStartDateClear() }
        binding.endDateField.onClearClickListener = { controller.onEndDateClear() }
    }

    override fun showBeginDate(date: String) {
        binding.startDateField.setText(date)
    }

    override fun showEndDate(date: String) {
        binding.endDateField.setText(date)
    }

    override fun setProgressVisible(isVisible: Boolean) =
        binding.scrollContainer.setVisible(isVisible)

    companion object {

        /**
         * Возвращает настроенный экземпляр фрагмента
         *
         * @param requestArgument - параметры запроса
         */
        fun newInstance(requestArgument: TaskPeriodRequest) =
            TaskPeriodFragment().apply {
                // Set right after construction, before the fragment is attached, so the request is
                // there when onCreate builds the view model.
                this.request = requestArgument
            }
    }
}
