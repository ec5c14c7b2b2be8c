/*
 * Screen for choosing a city, shown inside a tariffs parent fragment. onCreate gets a ViewModel
 * whose component injects this fragment and creates the presenter, which then drives it through
 * showProgress and showCities. Tapping a city sends a SelectCityResult with the stored requestCode
 * to the target or parent fragment, then goes back. The result listener is held only between
 * onAttach and onDetach.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.databinding.FragmentCityListBinding
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityController
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityPresenter
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityResult
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityView
import com.zalmefen.utils.setVisible

@Suppress("TooGenericExceptionCaught", "UndocumentedPublicClass")
internal class SelectCityFragment : BaseFragment(), SelectCityView {

    private val binding by viewBindingDelegate(FragmentCityListBinding::bind)
    /**
     * The adapter lives as long as the fragment, not its view, and is attached to the new
     * RecyclerView in onViewCreated.
     */
    private val adapter: SelectCityAdapter = SelectCityAdapter(CityClickHandler())
    private var listener: CityResultListener? = null
    override lateinit var controller: SelectCityController
    override lateinit var lifecycleDelegate: SelectCityPresenter
    private var selectedCityId by argumentDelegate<Long>()
    private var requestCode by argumentDelegate<Int>()

    override fun showProgress(isProgress: Boolean) {
        binding.listContainer.setVisible(isProgress)
    }

    override fun showCities(items: List<SelectCityView.City>) {
        adapter.items = items
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A target fragment that implements the interface takes precedence; otherwise the parent
        // is cast, and the cast throws if the parent is missing or doesn't implement it.
        listener = if (targetFragment != null && targetFragment is CityResultListener) {
            targetFragment as CityResultListener
        } else {
            parentFragment as CityResultListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the existing ViewModel after a configuration change, so the
        // factory runs only for the first creation and reads selectedCityId only then.
        val viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val parentFragment = parentFragment as TariffsFragment
                    // The parent must be a TariffsFragment; its presenter is passed as the parent
                    // component for the subcomponent.
                    return SelectCityViewModel(parentFragment.presenter, selectedCityId) as T
                }
            }
        )[SelectCityViewModel::class.java]

        // The component lives in the ViewModel, but a new presenter is created for each fragment
        // instance; the lateinit fields must be set here before the view methods run.
        with(viewModel.component) {
            inject(this@SelectCityFragment)
            lifecycleDelegate = getPresenterFactory().create(this@SelectCityFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_city_list, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener keeps no reference to a fragment this one is no longer attached
        // to.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent must implement TariffsView, or this cast throws.
        val toolbar = parentFragment as TariffsView
        toolbar.setTitle(getString(R.string.select_city_title))
        toolbar.setTitle(getString(R.string.select_city_title))
        toolbar.setNavigationIcon(iconResId = R.drawable.ic_back)
        binding.recyclerView.adapter = adapter
        // With no item animator, the full redraws from the adapter's items setter happen without
        // change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private inner class CityClickHandler : SelectCityAdapter.CityClickListener {

        override fun onCityClick(cityId: Long) {
            // Both assertions throw if a click arrives while the fragment is detached.
            listener!!.onCityResult(requestCode, SelectCityResult(cityId))
            activity!!.onBackPressed()
        }
    }

    companion object {
        /**
         * For example newInstance(7, 42) stores requestCode 7 and selectedCityId 42 through the
         * argument delegates before the fragment is attached.
         */
        fun newInstance(requestCode: Int, selectedCityId: Long) = SelectCityFragment().apply {
            this.selectedCityId = selectedCityId
            this.requestCode = requestCode
        }
    }

    interface CityResultListener {
        fun onCityResult(requestCode: Int, result: SelectCityResult)
    }
}
