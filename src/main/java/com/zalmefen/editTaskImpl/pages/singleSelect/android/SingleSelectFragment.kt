/*
 * Shows the list of options for a request and forwards item clicks to the controller. In onCreate,
 * before the base call, it gets the ViewModel for this fragment; the ViewModel's component injects
 * the controller and builds the presenter bound to this fragment as its view. The presenter side
 * drives the screen through showItems and setTitle. The adapter is attached to the list only when
 * the first items arrive. newInstance stores the request through the argument delegate, and
 * initViewModel passes it to the factory.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.registration4.EditTaskLayouts
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.databinding.EditTaskSingleSelectFragmentBinding
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectController
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectPresenter
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectView2
import javax.inject.Inject
import singleselect.adapter.SingleSelectAdapter

class SingleSelectFragment : BaseFragment(), SingleSelectView2, SingleSelectAdapter.ClickListeners {

	@Inject override lateinit var controller: SingleSelectController

	override lateinit var lifecycleDelegate: SingleSelectPresenter

	private var request by argumentDelegate<SingleSelectRequest>()

	private fun initViewModel() {
		// The provider returns the same ViewModel across configuration changes, so the factory,
		// and the request passed to it, is used only on first creation.
		val viewModel = ViewModelProvider(this, SingleSelectViewModel.createFactory(request))
			.get(SingleSelectViewModel::class.java)

		viewModel.component.let { component ->
			component.inject(this)
			// A new presenter is created on each onCreate and bound to the current fragment
			// instance.
			lifecycleDelegate = component.getPresenter().createPresenter(this)
		}
	}

	private val binding by viewBindingDelegate(EditTaskSingleSelectFragmentBinding::bind)

	/**
	 * Created with the fragment, not the view, so after a view rebuild the same adapter and its
	 * items are attached to the new list.
	 */
	private val adapter = SingleSelectAdapter(this)

	override fun onItemClick(itemId: Int) {
		controller.onItemSelected(itemId)
	}

	override fun showItems(items: List<SingleSelectView2.SingleSelectItem>) {
		// Setting the adapter again on every update would rebind the whole list; a new view starts
		// with no adapter, so it gets attached once.
		if (binding.listView.adapter == null) {
			binding.listView.adapter = adapter
		}
		adapter.setItems(items)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Runs before the base onCreate, so the controller and lifecycleDelegate are already set
		// when the base class runs.
		initViewModel()

		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val layoutId = EditTaskLayouts.SINGLE_SELECT_FRAGMENT
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(layoutId, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.listView.let {
			it.layoutManager = LinearLayoutManager(requireContext())
		}
	}

	override fun setTitle(title: String) {
		// The title goes to the host activity, whose toolbar is its action bar.
		requireActivity().title = title
	}

	companion object Creator {

		fun newInstance(request: SingleSelectRequest) =
			SingleSelectFragment().apply { this.request = request }
	}

}
