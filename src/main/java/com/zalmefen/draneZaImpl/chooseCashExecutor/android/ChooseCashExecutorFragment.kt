/*
 * Shows the cash-executor choice screen and acts as its view. onCreate first obtains a retained
 * ViewModel for the request, injects controller from its component and creates the presenter. Then
 * the layout is inflated and the action button is wired. The presenter drives the screen through
 * the set methods, while button taps and link taps go back through controller.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.draneZa.ColorResources
import app.draneZa.LayoutResources
import app.draneZa.StringResources
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorController
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorPresenter
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorView
import com.zalmefen.draneZaImpl.databinding.FragmentChooseCashExecutorBinding
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible

public class ChooseCashExecutorFragment : BaseFragment(), ChooseCashExecutorView {
	override lateinit var controller: ChooseCashExecutorController
	override lateinit var lifecycleDelegate: ChooseCashExecutorPresenter
	private var request: ChooseCashExecutorRequest by argumentDelegate()
	private val binding: FragmentChooseCashExecutorBinding by viewBindingDelegate(FragmentChooseCashExecutorBinding::bind)

	override fun onCreate(savedInstanceState: Bundle?) {
		// controller and lifecycleDelegate are lateinit, so this runs before super.onCreate to
		// have both assigned before any later lifecycle callback reads them.
		initViewModel()
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(LayoutResources.fragmentLayout, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// binding is only usable once the view exists, so button setup lives here rather than in
		// onCreate.
		binding.actionButton.mainButtonLabel = resources.getString(StringResources.mainButtonLabel)
		binding.actionButton.onMainButtonClickListener = { controller.onMainButtonClick() }
	}

	private fun initViewModel() {
		val viewModelFactory = ChooseCashExecutorViewModel.createFactory(request)
		// The provider returns the same ViewModel across configuration changes, so its lazily
		// built component is reused, while a new presenter bound to this fragment is created each
		// time.
		val viewModel: ChooseCashExecutorViewModel = ViewModelProvider(this, viewModelFactory)[ChooseCashExecutorViewModel::class.java]
		viewModel.component
			.also { component -> component.inject(this) }
			.presentationFactory
			.createPresenter(this)
			.also { presenter -> lifecycleDelegate = presenter }
	}

	override fun setInsuranceHintVisible(isVisible: Boolean) {
		// label4 also carries the text from setHint, so hiding it hides the hint together with its
		// icon and divider.
		binding.label4.setVisible(isVisible)
		binding.icon4.setVisible(isVisible)
		binding.divider4.setVisible(isVisible)
	}

	override fun setProgressVisible(isVisible: Boolean) {
		binding.container.setVisible(isVisible)
	}

	override fun setHint(text: String?) {
		// A null hint shows as empty text; taps on links inside the HTML go to controller.openUrl,
		// drawn in the link color.
		binding.label4.setHtmlText(
			text.orEmpty(),
			{ url -> controller.openUrl(url) },
			LinkStyle(LinkStyle.LinkType.NORMAL, ContextCompat.getColor(requireContext(), ColorResources.linkColor)),
		)
	}

	override fun setPrice(text: String?) {
		// A null price shows as empty text.
		binding.label6.setTextIfChanged(text.orEmpty())
	}

	public companion object {
		/**
		 * The request is stored through argumentDelegate before the fragment is attached, so
		 * initViewModel can read it in onCreate.
		 */
		public fun newInstance(request: ChooseCashExecutorRequest): ChooseCashExecutorFragment =
			ChooseCashExecutorFragment().apply { this.request = request }
	}
}
