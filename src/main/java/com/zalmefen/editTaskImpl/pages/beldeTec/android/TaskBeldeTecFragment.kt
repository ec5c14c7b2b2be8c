/*
 * Shows two toggleable settings and a done action for one task, passing every tap to the
 * controller and letting the presenter drive the view through the set methods. On creation it gets
 * a component from a view model scoped to this fragment, injects itself into it, and builds the
 * presenter before the base class runs its own onCreate. Each setting row shows either an icon
 * with a value or a plain label, never both at once.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.databinding.EditTaskBeldeTecFragmentBinding
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecRequest
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecController
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecPresenter
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecView
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.utils.setVisible
import edittask.R

class TaskBeldeTecFragment : BaseFragment(), TaskBeldeTecView {
    private var request: TaskBeldeTecRequest by argumentDelegate()

    private val binding: EditTaskBeldeTecFragmentBinding by viewBindingDelegate(EditTaskBeldeTecFragmentBinding::bind)

    override lateinit var lifecycleDelegate: TaskBeldeTecPresenter

    override lateinit var controller: TaskBeldeTecController

    private fun initPresenter() {
        val component = ViewModelProvider(
            this,
            TaskBeldeTecViewModel.factory(request)
        )[TaskBeldeTecViewModel::class.java]
            .presenter
        component.inject(this)
        lifecycleDelegate = component.presenterFactory.createPresenter(this)
    }

    /**
     * Passing true shows firstIcon and firstValue and hides firstLabel; passing false flips all
     * three, so only the label stays visible.
     */
    override fun setAreEmailNotificationsEnabled(isEnabled: Boolean) {
        binding.firstIcon.setVisible(isEnabled)
        binding.firstValue.setVisible(isEnabled)
        binding.firstLabel.setVisible(!isEnabled)
    }

    override fun setIsPrivate(isPrivate: Boolean) {
        binding.secondIcon.setVisible(isPrivate)
        binding.secondValue.setVisible(isPrivate)
        binding.secondLabel.setVisible(!isPrivate)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.thirdContainer.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.summaryLayout.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that lifecycleDelegate is already set when the base class
        // starts.
        initPresenter()
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called and the done action never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.edit_task_publish_settings_fragment, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Done hides the keyboard before handing off to the controller and consumes the event. Any
        // other item returns false so the host can handle it.
        return when (item.itemId) {
            R.id.action_done -> {
                requireActivity().hideKeyboard()
                controller.onOkClick()
                true
            }
            else -> false
        }
    }

    /**
     * Click handlers are attached each time a view is created, because every onCreateView call
     * produces a new view hierarchy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstContainer.setOnClickListener(::onPrimaryClicked)
        binding.secondContainer.setOnClickListener(::onSecondaryClicked)
    }

    private fun onPrimaryClicked(view: View) {
        controller.onAreEmailNotificationsEnabledClick()
    }

    private fun onSecondaryClicked(view: View) {
        controller.onIsPrivateClick()
    }

    companion object {
        /**
         * The request is assigned right after construction, before the fragment is attached, so
         * initPresenter can read it in onCreate.
         */
        fun newInstance(request: TaskBeldeTecRequest): TaskBeldeTecFragment =
            TaskBeldeTecFragment().apply {
                this.request = request
            }
    }
}
