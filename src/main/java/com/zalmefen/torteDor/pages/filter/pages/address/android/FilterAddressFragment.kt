/*
 * Shows the address-filter page inside a parent TaskFilterFragment: a search field whose text goes
 * to the controller, a location field whose click requests the current location, and a list of
 * matching places. The presenter drives the page through FilterAddressView, toggling visibility,
 * enabling input and feeding items. Navigation requests of type LocationStatus swap the field icon
 * between a looping Lottie animation and a static location drawable. The ViewModel, and with it
 * the component and presenter, is set up in onCreate before any view exists, so view callbacks can
 * rely on them.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.android

import actions.ViewAction
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.databinding.FragmentFilterAddressBinding
import com.zalmefen.torteDor.pages.filter.android.ExpandableFilterView
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment
import com.zalmefen.torteDor.pages.filter.android.TaskFilterScreen
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressController
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressPresenter
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressView
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.LocationStatus
import com.zalmefen.utils.exhaustive
import androidx.core.content.ContextCompat
import com.zalmefen.utils.KeyboardUtils.hideKeyboardFromView
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setVisible
import com.zalmefen.utils.showToast
import javax.inject.Inject
import app.ui.field.attachTextWatcher

internal class FilterAddressFragment : BaseFragment(), FilterAddressView {

    @Inject
    override lateinit var controller: FilterAddressController
    /**
     * Assigned in setupViewModel during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var lifecycleDelegate: FilterAddressPresenter
    /**
     * Created on the first showItems call and kept on the fragment, so a recreated view can have
     * the same adapter attached again.
     */
    private var adapter: AddressListAdapter? = null
    /**
     * While false, text changes in the search field are not forwarded to the controller; it starts
     * as true.
     */
    private var inputEnabled = true

    /**
     * Built once on first use and kept for the fragment's lifetime, which is why setupAnimation
     * clears its old update listeners.
     */
    private val lottieDrawable: LottieDrawable by lazyNone { createLottieDrawable() }
    /**
     * Resolved on first use, since requireContext needs the fragment to be attached.
     */
    private val defaultIcon: Drawable by lazyNone { createDefaultIcon() }
    private val binding by viewBindingDelegate(FragmentFilterAddressBinding::bind)

    override fun showItems(itemList: List<FilterAddressView.PlaceItem>) {
        // The adapter already exists, so the data changes; a recreated list also gets the adapter
        // and a layout manager.
        adapter?.let {
            it.setItems(itemList)
            if (binding.list.adapter !== it) {
                binding.list.layoutManager = LinearLayoutManager(context)
                binding.list.adapter = it
            }
            return
        }

        // Passes the selected place's name and coordinates to the controller.
        val listener = object : AddressListAdapter.OnPlaceSelectedListener {
            override fun onPlaceSelected(place: FilterAddressView.PlaceItem) {
                controller.onPlaceClick(place.name, place.latitude, place.longitude)
            }
        }

        adapter = AddressListAdapter(itemList, listener)

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    override fun setIconVisible(isVisible: Boolean) {
        updateFieldIcon(isVisible)
    }

    override fun setFieldVisible(isVisible: Boolean) {
        binding.field.setVisible(isVisible)
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        binding.empty.setVisible(isVisible)
    }

    override fun setListVisible(isVisible: Boolean) {
        binding.list.setVisible(isVisible)
    }

    override fun setInputEnabled(isEnabled: Boolean) {
        inputEnabled = isEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    /**
     * The factory builds AddressViewModel from the parent TaskFilterFragment's component, so the
     * cast throws ClassCastException if the fragment has any other parent. After recreation
     * ViewModelProvider returns the stored ViewModel, so the component survives. attach and
     * createPresenter still run again for each new fragment instance.
     */
    private fun setupViewModel() {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AddressViewModel((parentFragment as TaskFilterFragment).component) as T
            }
        }

        val component = ViewModelProvider(this, factory)[AddressViewModel::class.java].component
        component.attach(this)
        lifecycleDelegate = component.getController().createPresenter(this)
    }

    /**
     * Asks the parent to hide its button every time this view is created, before the layout is
     * inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (parentFragment as TaskFilterFragment).animateButtonVisibility(false)
        return inflater.inflate(R.layout.fragment_filter_address, container, false)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard opened for the search field whenever the fragment stops.
        hideKeyboardFromView(binding.search)
    }

    /**
     * The parent must also implement TaskFilterScreen and ExpandableFilterView. It receives this
     * page's title and a back icon, and is collapsed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAnimation()

        // Focus and the keyboard are requested only on first creation, so restoring saved state
        // does not force the keyboard open again.
        if (savedInstanceState == null) {
            binding.search.requestFocusAndShowKeyboard()
        }

        binding.search.attachTextWatcher {
            onSearchChanged(it)
        }

        binding.field.setOnClickListener {
            onFieldClicked(it)
        }

        (parentFragment as TaskFilterScreen).setTitle(getString(R.string.address_title))
        (parentFragment as TaskFilterScreen).setIconRes(R.drawable.ic_back)

        (parentFragment as ExpandableFilterView).setExpanded(false)
    }

    private fun setupAnimation() {
        // -1 is the infinite repeat count, so the progress icon loops until it is cancelled.
        lottieDrawable.repeatCount = -1
        // The drawable outlives the view, so old listeners are removed to leave exactly one after
        // each view creation.
        lottieDrawable.removeAllUpdateListeners()
        lottieDrawable.addAnimatorUpdateListener { invalidateOnAnimationUpdate(it) }
        // Loads the composition from the asset named by a string resource. A load failure is
        // rethrown as IllegalStateException.
        LottieCompositionFactory.fromAsset(requireContext(), getString(R.string.pressed)).addListener { setComposition(it) }
            .addFailureListener { throwCompositionError(it) }
    }

    /**
     * Redraws the field on each animation frame, but only while the fragment is resumed, because
     * the field shows this drawable as its icon.
     */
    private fun invalidateOnAnimationUpdate(animator: ValueAnimator) {
        if (isResumed) binding.field.invalidate()
    }

    private fun setComposition(composition: LottieComposition) {
        lottieDrawable.setComposition(composition)
    }

    private fun throwCompositionError(e: Throwable) {
        throw IllegalStateException("Unable to parse composition", e)
    }

    private fun createLottieDrawable(): LottieDrawable {
        return LottieDrawable()
    }

    private fun createDefaultIcon(): Drawable {
        // The !! makes a missing drawable fail immediately with a NullPointerException.
        return ContextCompat.getDrawable(requireContext(), R.drawable.ic_location)!!
    }

    private fun onSearchChanged(s: String) {
        if (inputEnabled) {
            controller.onLocalityNameChanged(s)
        }
    }

    private fun onFieldClicked(view: View) {
        controller.requestLocation()
    }

    /**
     * Only LocationStatus actions are handled. ProgressStarted shows the animated icon.
     * LocationUnavailable restores the static icon and shows a toast if a context is still
     * available. The exhaustive call makes the when cover every LocationStatus case.
     */
    override fun handleNavigationRequest(action: ViewAction) {
        if (action is LocationStatus) {
            when (action) {
                is LocationStatus.ProgressStarted -> {
                    updateFieldIcon(true)
                }
                LocationStatus.LocationUnavailable -> {
                    updateFieldIcon(false)
                    context?.let {
                        showToast(it, getString(R.string.location_unavailable_message))
                    }
                }
            }?.exhaustive
        }
    }

    /**
     * True shows the Lottie drawable and plays it. False shows the location drawable and cancels
     * the animation, so it stops driving invalidations.
     */
    private fun updateFieldIcon(isVisible: Boolean) {
        if (isVisible) {
            binding.field.fieldIcon = lottieDrawable
            lottieDrawable.playAnimation()
        } else {
            binding.field.fieldIcon = defaultIcon
            lottieDrawable.cancelAnimation()
        }
    }

    companion object {
        fun create() = FilterAddressFragment()
    }
}
