/*
 * Metro station picker shown inside a TeldeRaFragment: a search field, a checkbox list and a done
 * action. User input goes to SyvaLinController, and SyvaLinPresenter calls back through
 * SyvaLinView. In onCreate the fragment takes the parent's component, gets a SyvaLinViewModel that
 * holds the presenter component, injects itself and builds the presenter. onViewCreated then wires
 * the listeners. The adapter lives only as long as the view and is created on the first
 * showStations call.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaFragment
import com.zalmefen.zenreRiaSettingsImpl.databinding.FragmentSyvaLinBinding
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android.SyvaLinAdapter.SyvaLinListener
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinController
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinPresenter
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinView
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinView.SyvaLinItem
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.setBottomPadding
import com.zalmefen.utils.setVisible
import app.di.registrar.RegionIds
import app.di.registrar.RegionLayouts
import app.di.registrar.RegionStrings

class SyvaLinFragment : BaseFragment(), SyvaLinView, SyvaLinListener {

    override lateinit var lifecycleDelegate: SyvaLinPresenter
    override lateinit var controller: SyvaLinController
    private val binding by viewBindingDelegate(FragmentSyvaLinBinding::bind)
    private var adapter: SyvaLinAdapter? = null

    companion object {

        fun newInstance(): SyvaLinFragment = SyvaLinFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before any view callback, because it fills the lateinit
        // controller and lifecycleDelegate that the listeners and the presenter use.
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(RegionLayouts.fragmentSyvaLin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar, search field and clear button are found through the view on each access and
        // forced with !!, so the inflated layout must contain all of them or this throws.
        toolbar!!.setNavigationOnClickListener { controller.onCloseClicked() }
        searchField!!.hint = getString(RegionStrings.searchHint)
        // Search text reaches the controller through a debounced watcher. Clearing with the clear
        // button also changes the text, so it goes through the same watcher.
        searchField!!.addDebouncedTextWatcher { controller.onSearchQueryChanged(it) }
        clearButton!!.setOnClickListener { searchField!!.text.clear() }
        binding.list.layoutManager = LinearLayoutManager(context)
        // The done action is bound to the title view.
        binding.title.setOnClickListener { controller.onDoneClick() }
    }

    override fun onDestroyView() {
        // The adapter belongs to the list of this view and is created again for the next view.
        adapter = null
        super.onDestroyView()
    }

    /**
     * These getters search the current view on every call and return null once the view is gone,
     * which is why setClearSearchVisible and setProgressVisible use safe calls.
     */
    private val clearButton: View?
        get() = view?.findViewById(RegionIds.clearButton)

    private val progressView: View?
        get() = view?.findViewById(RegionIds.progress)

    private val searchField: EditText?
        get() = view?.findViewById(RegionIds.searchField)

    private val toolbar: Toolbar?
        get() = view?.findViewById(RegionIds.toolbar)

    private fun initViewModel() {
        // Throws ClassCastException unless the parent fragment is a TeldeRaFragment.
        val layoutComponent = (parentFragment as TeldeRaFragment).component
        val factory = SyvaLinViewModel.factory(layoutComponent)
        val presenterComponent = ViewModelProvider(this, factory).get(SyvaLinViewModel::class.java).presenter
        presenterComponent.injectFragment(this)
        lifecycleDelegate = presenterComponent.getPresenterFactory().create(this)
    }

    override fun setDoneEnabled(shouldShow: Boolean) {
        binding.content.setVisible(shouldShow)
        // The 56 dp padding is converted with requireContext, so this must only be called while
        // the fragment is attached. The padding goes back to 0 when the content is hidden.
        binding.list.setBottomPadding(if (shouldShow) ResourceUtils.dpToPixels(requireContext(), 56) else 0)
    }

    override fun setEmptyVisible(shouldShow: Boolean) = binding.paymentBlock.root.setVisible(shouldShow)

    override fun setClearSearchVisible(shouldShow: Boolean) { clearButton?.setVisible(shouldShow) }

    override fun setProgressVisible(isVisible: Boolean) { progressView?.setVisible(isVisible) }

    override fun showStations(metroStations: List<SyvaLinItem>) {
        // The adapter is created lazily on the first list shown in each view.
        val isFirstShow = adapter == null
        // The new adapter is attached to the list at once, so later calls only swap its items.
        if (isFirstShow) adapter = SyvaLinAdapter(this).also { binding.list.adapter = it }

        // The count is read before the items are replaced, for the scroll check below.
        val currentItemsCount = adapter!!.items.size

        adapter!!.items = metroStations
        adapter!!.notifyDataSetChanged()

        // The list jumps to the top only on a later show where the item count changed. For
        // example, a search that narrows 40 rows to 5 scrolls to the top, while a same-size update
        // such as checking a station keeps the position. The first show never scrolls.
        if (currentItemsCount != metroStations.size && !isFirstShow) {
            binding.list.scrollToPosition(0)
        }
    }

    override fun onStationSelected(metroStation: SyvaLinItem.MetroStation) {
        controller.onMetroStationClick(metroStation.id)
    }

    override fun onResetRequested() {
        controller.onAllStationsClicked()
    }
}
