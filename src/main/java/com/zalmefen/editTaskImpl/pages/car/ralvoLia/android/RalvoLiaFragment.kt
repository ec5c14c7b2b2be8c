/*
 * Shows the selectable list for the RalvoLia screen and forwards taps to RalvoLiaController. In
 * onCreate, before super, it gets a RalvoLiaViewModel scoped to this fragment, injects the
 * controller from the view model's component and creates the presenter as lifecycle delegate. The
 * presenter then pushes items and visibility through the RalvoLiaView methods. The request travels
 * as a fragment argument, so it is still there after recreation when the view model factory is
 * built.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.databinding.EditTaskRalvoLiaFragmentBinding
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaController
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaPresenter
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaView
import com.zalmefen.utils.setVisible
import app.registration4.EditTaskLayouts
import selectable.SelectableAdapter
import selectable.SelectableItem

@Suppress("TooManyFunctions")
class RalvoLiaFragment : BaseFragment(),
    RalvoLiaView,
    SelectableAdapter.ItemClickListener {

    override lateinit var controller: RalvoLiaController

    override lateinit var lifecycleDelegate: RalvoLiaPresenter

    /**
     * Created with the fragment rather than with its view, so one adapter serves every view the
     * fragment inflates.
     */
    private val adapter = SelectableAdapter(this)

    private var request by argumentDelegate<RalvoLiaRequest>()

    private val binding by viewBindingDelegate(BindingInflater)

    companion object {
        fun newInstance(request: RalvoLiaRequest): RalvoLiaFragment {
            return RalvoLiaFragment().apply {
                this.request = request
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the lateinit controller and lifecycleDelegate are set
        // before the base class's onCreate runs.
        setupPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(EditTaskLayouts.edit_task_auto_year_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onItemClick(item: SelectableItem) {
        // Item ids are Long, and toInt keeps only their low 32 bits before they reach the
        // controller.
        controller.onItemClick(item.id.toInt())
    }

    override fun showItems(items: List<SelectableItem>) {
        // The adapter is attached on the first update after each view creation, because a freshly
        // inflated list starts with no adapter.
        if (binding.itemList.adapter == null) {
            binding.itemList.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.contentLayout.setVisible(visible)
    }

    override fun setContentVisible(visible: Boolean) {
        binding.headerLayout.setVisible(visible)
    }

    private fun setupPresenter() {
        // The view model store keeps the same RalvoLiaViewModel across configuration changes, so
        // the factory and its request are only used the first time.
        val viewModel = ViewModelProvider(this, RalvoLiaViewModel.createFactory(request))[RalvoLiaViewModel::class.java]
        val component = viewModel.component
        component.inject(this)
        lifecycleDelegate = component.presenter().createPresenter(this)
    }

    private object BindingInflater : (View) -> EditTaskRalvoLiaFragmentBinding {
        override fun invoke(view: View): EditTaskRalvoLiaFragmentBinding = EditTaskRalvoLiaFragmentBinding.bind(view)
    }
}
