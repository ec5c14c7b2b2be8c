/*
 * Shows the teaching task's additional controls inside the task editor and wires them to the
 * page's controller and presenter. onCreate takes the parent editor's component, gets or creates a
 * ViewModel that holds this page's component and coroutine job, injects the fragment from that
 * component and builds a presenter for it. onViewCreated routes each user input to the controller,
 * and the presenter calls the view setters, which write into the bound views.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.di.editTask.ParentComponent
import com.zalmefen.editTaskImpl.R
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTaskImpl.android.EditTaskFragment
import com.zalmefen.editTaskImpl.databinding.EditTaskTeachingControlsFragmentBinding
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsView
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import kotlinx.coroutines.SupervisorJob
import teachingadditionalcontrols.TeachingAdditionalControlsComponent
import teachingadditionalcontrols.TeachingAdditionalControlsModule

/**
 * The teaching task's additional controls, a child of the task editor's form. Written from its
 * callers (the editor's fragment, the page's graph, presenter and view contract) in the form of the
 * other categories' pages: it shows the duration, location, regularity and age the presenter
 * pushes, and hands each input to the controller.
 */
class TeachingAdditionalControlsFragment : BaseFragment(), TeachingAdditionalControlsView {

    /**
     * The binding comes from EditTaskTeachingControlsFragmentBinding.bind, so the inflated root
     * must be a LinearLayout holding all four control ids.
     */
    private val binding by viewBindingDelegate(EditTaskTeachingControlsFragmentBinding::bind)

    /**
     * Lateinit: it must be set before any listener fires, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: TeachingAdditionalControlsController
    override lateinit var lifecycleDelegate: TeachingAdditionalControlsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller and presenter are set before the base class starts the lifecycle.
        val parentComponent = (parentFragment as EditTaskFragment).component
        // parentFragment must be an EditTaskFragment, or the cast above throws. ViewModelProvider
        // returns the existing ComponentViewModel after a recreation and calls the factory only
        // the first time, so the graph is built once.
        val viewModel = ViewModelProvider(this, ComponentViewModel.factory(parentComponent))[ComponentViewModel::class.java]
        viewModel.component.injectFragment(this)
        // Each new fragment instance gets a fresh presenter bound to itself, while the component
        // it comes from is the retained one.
        lifecycleDelegate = viewModel.component.getPresenter().create(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.edit_task_teaching_controls_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambdas read controller each time an event fires, not when the listener is set.
        binding.durationField.setOnClickListener { controller.onDurationClick() }
        binding.locationField.setOnClickListener { controller.onLocationClick() }
        binding.regularitySelect.onSelectedItemChangedListener = { controller.onRegularityChanged(it) }
        binding.ageField.onNumberChangedListener = { controller.onAgeChanged(it) }
    }

    override fun setDurationVisible(isVisible: Boolean) = binding.durationField.setVisible(isVisible)

    override fun setDuration(duration: String?) = binding.durationField.setTextIfChanged(duration.orEmpty())

    override fun setLocationIcon(drawable: Drawable) {
        binding.locationField.fieldIcon = drawable
    }

    override fun setLocationVisible(isVisible: Boolean) = binding.locationField.setVisible(isVisible)

    override fun setLocation(location: String?) = binding.locationField.setTextIfChanged(location.orEmpty())

    override fun setRegularityVisible(isVisible: Boolean) = binding.regularitySelect.setVisible(isVisible)

    override fun setRegularityTitle(title: String?) = binding.regularitySelect.setTitle(title.orEmpty())

    override fun setRegularityItems(items: List<ButtonWithItem.Item>) = binding.regularitySelect.setViews(items)

    override fun selectRegularity(id: Int) = binding.regularitySelect.setSelectedItemId(id)

    override fun setAgeVisible(isVisible: Boolean) = binding.ageField.setVisible(isVisible)

    /**
     * The nullable age is passed through as is, so null reaches the view rather than being turned
     * into zero.
     */
    override fun setAge(age: Int?) {
        binding.ageField.number = age
    }

    /** Keeps the page's graph, and the job its controller runs under, across recreations. */
    class ComponentViewModel(parentComponent: ParentComponent) : ViewModel() {
        /**
         * A SupervisorJob, so one failed child coroutine does not cancel the others running under
         * the page's module.
         */
        private val job = SupervisorJob()
        val component: TeachingAdditionalControlsComponent =
            parentComponent.teachingControlsBuilder().build(TeachingAdditionalControlsModule(job))

        /**
         * onCleared runs when the fragment is finally gone, not on a configuration change, so the
         * page's coroutines are cancelled only then.
         */
        override fun onCleared() {
            job.cancel()
        }

        companion object {
            fun factory(parentComponent: ParentComponent) = object : ViewModelProvider.Factory {
                // The unchecked cast holds only when modelClass is ComponentViewModel, the one
                // class this fragment requests with this factory.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = ComponentViewModel(parentComponent) as T
            }
        }
    }

    companion object {
        fun newInstance() = TeachingAdditionalControlsFragment()
    }
}
