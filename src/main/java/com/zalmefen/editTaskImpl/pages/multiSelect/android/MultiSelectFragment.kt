/*
 * Shows the multi-select screen and implements the view that the presenter drives: a single-select
 * field with title, value, icon and clear action, and a list of checkable items. On creation it
 * obtains a MultiSelectViewModel built from the request argument. It then has that view model's
 * component inject into the fragment and creates the lifecycle delegate from the component. Item
 * toggles, field clicks and clears, and back presses are all forwarded to the controller.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.multiselect.ui.MultiselectAdapter
import app.registration4.EditTaskLayouts
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.databinding.EditTaskMultiselectFragmentBinding
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectController
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectPresenter
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectView
import com.zalmefen.utils.setVisible

class MultiSelectFragment : BaseFragment(), MultiSelectView, MultiselectAdapter.ClickListeners {

    /**
     * Set by newInstance and read in onCreate when the view model factory is built.
     */
    private var request by argumentDelegate<MultiSelectRequest>()
    private val binding by viewBindingDelegate(EditTaskMultiselectFragmentBinding::bind)
    /**
     * Created with this fragment as its click listener, so item toggles arrive in
     * onMultiselectToggled.
     */
    private val adapter = MultiselectAdapter(this)

    override lateinit var controller: MultiSelectController
    override lateinit var lifecycleDelegate: MultiSelectPresenter

    /**
     * ViewModelProvider calls the factory only when no view model exists yet for this fragment, so
     * a recreated fragment reuses the existing view model and its component.
     */
    private fun initViewModel() {
        val viewModel =
            ViewModelProvider(this, MultiSelectViewModel.createFactory(request)).get(MultiSelectViewModel::class.java)

        val component = viewModel.presenter
        component.inject(this)
        lifecycleDelegate = component.getController().create(this)
    }

    override fun setSelectTitle(title: String) {
        binding.dateField.titleText = title
    }

    override fun setTitle(title: String) {
        requireActivity().title = title
    }

    override fun setSelectVisible(isVisible: Boolean) {
        binding.dateField.setVisible(isVisible)
    }

    override fun setSelectedValue(text: String) {
        binding.dateField.text = text
    }

    override fun showItems(items: List<MultiSelectView.MultiselectItem>) {
        // The adapter is attached on the first call only, so the list has no adapter until the
        // presenter supplies items.
        if (binding.listView.adapter == null) binding.listView.adapter = adapter
        adapter.setItems(items)
    }

    override fun onMultiselectToggled(id: Int, isChecked: Boolean) {
        controller.onMultiselectCheckChanged(id, isChecked)
    }

    override fun setIconResId(iconResId: Int?) {
        // A null id clears the icon; otherwise the drawable is resolved against the fragment's
        // context.
        binding.dateField.fieldIcon = iconResId?.let { AppCompatResources.getDrawable(requireContext(), it) }
    }

    override fun setLoading(isVisible: Boolean) {
        binding.scrollView.setVisible(isVisible)
    }

    /**
     * Runs before super.onCreate so that controller and lifecycleDelegate are assigned before the
     * base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(EditTaskLayouts.multiSelectFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dateField.onClearClickListener = { controller.onSingleSelectClear() }
        binding.dateField.setOnClickListener { controller.onSingleSelectClick() }
        binding.listView.layoutManager = LinearLayoutManager(requireContext())

        // Back presses go to the controller through the activity's dispatcher instead of the
        // default back handling.
        requireActivity().onBackPressedDispatcher
            .addCallback { controller.onBackPressed() }
    }


    companion object {
        /**
         * Assigns the request before the fragment is returned, so it is present when onCreate
         * builds the view model.
         */
        fun newInstance(request: MultiSelectRequest): MultiSelectFragment {
            val fragment = MultiSelectFragment()
            fragment.request = request
            return fragment
        }
    }

}
