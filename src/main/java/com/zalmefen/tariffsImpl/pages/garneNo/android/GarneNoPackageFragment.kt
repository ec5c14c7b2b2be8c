/*
 * Shows a child page of TariffsFragment where the user picks a package length, toggles a recurrent
 * switch and taps to pay. In onCreate, initViewModel builds the page's component through a
 * retained GarneNoViewModel, injects the controller and creates the presenter that becomes
 * lifecycleDelegate. User actions (a header tap, the switch, or a row tap relayed by the adapter
 * callback) go to the controller. The GarneNoView setters write list items, switch state, price
 * text and visibility into the binding.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.toSwitchListener
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.databinding.FragmentGarneNoPackageBinding
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackageController
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackagePresenter
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoView
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoView.PackageItem
import com.zalmefen.utils.setVisible
import javax.inject.Inject

internal class GarneNoPackageFragment : BaseFragment(), GarneNoView {

    /**
     * Created once per fragment instance, so it outlives view recreation; it is attached to the
     * list only in setPackages.
     */
    private val adapter = PackageListAdapter(PackageDaysCallback())

    private val binding by viewBindingDelegate(FragmentGarneNoPackageBinding::bind)

    /**
     * Assigned in initViewModel rather than injected, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var lifecycleDelegate: GarneNoPackagePresenter

    @Inject
    override lateinit var controller: GarneNoPackageController

    private fun initViewModel() {
        // The provider keeps one GarneNoViewModel per fragment across configuration changes, so
        // this factory runs only on first creation and the component survives recreation.
        val component = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V {
                // This only works when the fragment is a child of TariffsFragment; any other
                // parent makes the cast throw ClassCastException.
                val fragment = parentFragment as TariffsFragment
                val parentComponent = fragment.presenter
                return GarneNoViewModel(parentComponent) as V
            }
        })[GarneNoViewModel::class.java].getComponent()
        // Fills controller first; the presenter is then built with this fragment as its view.
        component.inject(this)
        lifecycleDelegate = component.getPresenter().createPresenter(this)
    }

    private fun onBuyClick(view: View) {
        controller.onPayClick()
    }

    private fun onRecurrentToggled(isRecurrent: Boolean) {
        controller.onRecurrentChanged(isRecurrent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs here so that controller and lifecycleDelegate are set before onViewCreated wires
        // listeners that call the controller.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_buy_unlim_package, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as TariffsView).setTitle(getString(R.string.buy_unlim_package_title))
        // The clicked view argument is ignored; a tap on the header text starts payment.
        binding.headerText.setOnClickListener(::onBuyClick)

        // toSwitchListener adapts the Boolean handler to the switch's listener type.
        binding.switchComment.switchToggledListener = toSwitchListener(::onRecurrentToggled)
    }

    override fun onDestroyView() {
        // The binding is already cleared here, so the list is bound from the view once more.
        FragmentGarneNoPackageBinding.bind(requireView()).commentList.adapter = null
        super.onDestroyView()
    }

    override fun setPackages(packageList: List<PackageItem>) {
        // Attaches only once per view: onDestroyView clears the adapter, so the first setPackages
        // on a new view attaches it again, while later calls just replace items.
        if (binding.commentList.adapter == null) {
            binding.commentList.adapter = adapter
            binding.commentList.layoutManager = LinearLayoutManager(context)
            // Disables item animations on this list.
            binding.commentList.itemAnimator = null
        }
        adapter.setItems(packageList)
    }

    override fun setRecurrent(isRecurrent: Boolean, animate: Boolean) {
        binding.switchComment.updateSwitch(isRecurrent, animate)
    }

    override fun setTotalPriceText(totalPriceText: String) {
        binding.headerText.text = totalPriceText
    }

    override fun setVisible(isVisible: Boolean) {
        // Only the switch is shown or hidden here.
        binding.switchComment.setVisible(isVisible)
    }

    override fun setProgressVisible(isProgress: Boolean) {
        // Progress is shown through messageContainer.
        binding.messageContainer.setVisible(isProgress)
    }

    companion object {

        fun create(): GarneNoPackageFragment {
            return GarneNoPackageFragment()
        }
    }

    /**
     * An inner class so it can reach controller; every package row tap arrives here with that
     * row's day count.
     */
    private inner class PackageDaysCallback : PackageListAdapter.OnDaysSelectedListener {
        override fun onDaysSelected(daysCount: Int) {
            controller.onDaysCountSelected(daysCount)
        }
    }
}
