/*
 * Runs the screen for buying a limited package inside the parent TariffsFragment, which supplies
 * the dependency component. In onCreate the fragment gets a fragment-scoped ViewModel, takes the
 * controller from its component and builds a presenter with this fragment as the view. User
 * actions (price click, switch toggle, list item click) go to the controller. The presenter drives
 * the screen back through the BuyLimitedPackageView methods, which write into the bound views, so
 * they must be called only while the view exists.
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.registrar.alt.LayoutRes
import app.registrar.alt.StringKeys
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.toSwitchListener
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.databinding.FragmentBuyLimitedPackageBinding
import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackageController
import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackagePresenter
import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackageView
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible

internal class BuyLimitedPackageFragment : BaseFragment(), BuyLimitedPackageView {
    private val bindingDelegate = viewBindingDelegate(FragmentBuyLimitedPackageBinding::bind)
    private val binding by bindingDelegate

    /**
     * Both properties are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: BuyLimitedPackageController
    override lateinit var lifecycleDelegate: BuyLimitedPackagePresenter
    /**
     * The adapter is created once per fragment instance, so it outlives view recreation and is
     * reattached to each new RecyclerView in setPackages.
     */
    private val adapter = PackageAdapter(FragmentOffersCountCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assumes this fragment is a child of TariffsFragment; any other parent, or none, makes
        // this cast throw.
        val component = (parentFragment as TariffsFragment).presenter

        val factory = BuyLimitedPackageViewModel.createFactory(component)
        // ViewModelProvider scoped to this fragment returns the same ViewModel after recreation,
        // so the factory runs only on first creation and the component and controller are reused.
        val viewModel = ViewModelProvider(this, factory)[BuyLimitedPackageViewModel::class.java]

        viewModel.content.run {
            this@BuyLimitedPackageFragment.controller = this.controller
            // The presenter is created anew on every onCreate and bound to the current fragment
            // instance, while the controller comes from the retained component.
            lifecycleDelegate = this.presenterFactory.createPresenter(this@BuyLimitedPackageFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutRes.fragment_buy_limited_package, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as TariffsView).setTitle(getString(StringKeys.buy_limited_package_title))

        // headerText shows the price set by setPrice and also acts as the buy button.
        binding.headerText.setOnClickListener(::onBuyClick)
        binding.switchComment.switchToggledListener = toSwitchListener(::onSwitchToggled)
    }

    override fun showProgress(isProgress: Boolean) {
        binding.messageContainer.setVisible(isProgress)
    }

    override fun setDescription(description: String) {
        binding.switchComment.setCommentText(description)
    }

    override fun setRecurrent(isRecurrent: Boolean, animate: Boolean) {
        binding.switchComment.updateSwitch(isRecurrent, animate)
    }

    override fun setButtonVisible(isVisible: Boolean) {
        binding.switchComment.setVisible(isVisible)
    }

    override fun setTitle3(text: String) {
        binding.firstText.setTextIfChanged(text)
    }

    override fun setPrice(price: String) {
        binding.headerText.setTextIfChanged(price)
    }

    override fun setPackages(packageList: List<BuyLimitedPackageView.Package>) {
        // A null adapter means this view's RecyclerView has not been set up yet, which is true on
        // first call and again after the view is recreated.
        if (binding.commentList.adapter == null) {
            binding.commentList.adapter = adapter
            binding.commentList.layoutManager = LinearLayoutManager(context)
            // Turns off item animations for the list.
            binding.commentList.itemAnimator = null
        }

        // Assigning the list makes the adapter rebind every row.
        adapter.items = packageList
    }

    private fun onBuyClick(@Suppress("UNUSED_PARAMETER") v: View) {
        controller.onBuyClick()
    }

    private fun onSwitchToggled(isChecked: Boolean) {
        controller.onRecurrentChanged(isChecked)
    }

    /**
     * Inner so it can reach controller, which is read at click time rather than at adapter
     * creation.
     */
    private inner class FragmentOffersCountCallback : PackageAdapter.OffersCountCallback {
        override fun onOffersCountChanged(offersCount: Int) {
            controller.onSelectOffersCount(offersCount)
        }
    }

    companion object {
        fun newInstance() = BuyLimitedPackageFragment()
    }
}
