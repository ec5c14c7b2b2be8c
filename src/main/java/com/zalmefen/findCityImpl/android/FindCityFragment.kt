/*
 * City search screen that acts as the view side of a controller and presenter pair obtained
 * through FindCityViewModel. It forwards text edits, clear taps and list clicks to the controller,
 * and receives item, progress, clear-button and empty-state updates back. initController runs
 * before super.onCreate so the injected controller and lifecycleDelegate are set before the base
 * class's onCreate. Views are looked up through requireView on each access, so they are usable
 * only while the fragment's view exists.
 */
package com.zalmefen.findCityImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.findCityImpl.R
import com.zalmefen.findCityImpl.databinding.FragmentFindCityBinding
import com.zalmefen.findCityImpl.presentation.FindCityController
import com.zalmefen.findCityImpl.presentation.FindCityPresenter
import com.zalmefen.findCityImpl.presentation.FindCityView
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.utils.setVisible
import findcity.adapter.FindCityAdapter
import javax.inject.Inject
import app.ui.listeners.EditableTextWatcher

public class FindCityFragment : BaseFragment(), FindCityView, FindCityAdapter.FindCityClickListeners {

    @Inject
    override lateinit var controller: FindCityController
    override lateinit var lifecycleDelegate: FindCityPresenter

    /**
     * The component comes from a ViewModel scoped to this fragment, so it survives configuration
     * changes. The presenter, by contrast, is created anew on each call and bound to this fragment
     * instance.
     */
    private fun initController() {
        val component = ViewModelProvider(this).get(FindCityViewModel::class.java).getController()
        component.inject(this)
        lifecycleDelegate = component.getPresenter().create(this)
    }

    override fun onCitySelected(cityId: Long, cityName: String) {
        controller.selectCity(cityId, cityName)
    }

    /**
     * Resolved on each use; requireView throws if read before the view exists.
     */
    private val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
    private val searchField: EditText get() = requireView().findViewById(R.id.search_field)

    /**
     * Created with the fragment, this adapter outlives any single view, and setupAdapter attaches
     * it to the list only once items arrive.
     */
    private val adapter: FindCityAdapter = FindCityAdapter(this)
    private val binding: FragmentFindCityBinding by viewBindingDelegate(FragmentFindCityBinding::bind)

    private val placeholder: View get() = requireView().findViewById(R.id.placeholder)

    private fun setupToolbarAndSearch() {
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            // The keyboard is hidden before going back, so it does not stay open over the previous
            // screen.
            requireActivity().hideKeyboard()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        searchField.setHint(R.string.findCityTitle)
        searchField.addTextChangedListener(object : EditableTextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change reports the whole current text to the controller, including the
                // empty text set by the clear tap.
                controller.onSearchChanged(text.toString())
            }
        })
        placeholder.setOnClickListener { searchField.setText("") }
        searchField.requestFocus()
    }

    private fun setupRecyclerView() = with(binding.wheelItems) {
        layoutManager = LinearLayoutManager(this@FindCityFragment.context)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll deltas of up to 5 pixels either way are ignored. For example, dy = -3
                // keeps the keyboard open, while dy = 12 hides it.
                val isScrollInitiatedByUser = dy > 5 || dy < -5
                if (isScrollInitiatedByUser) {
                    requireActivity().hideKeyboard()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initController()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_find_city, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndSearch()
        setupRecyclerView()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progress.setVisible(isVisible)
    }

    override fun setClearButtonVisible(isVisible: Boolean) {
        // The placeholder view doubles as the clear button, since its click listener empties the
        // search field.
        placeholder.setVisible(isVisible)
    }

    override fun setItems(items: List<FindCityView.ListItem>) {
        // Установим адаптер лишь при получении списка.
        setupAdapter()

        adapter.setItems(items)
    }

    private fun setupAdapter() {
        // The null check attaches the shared adapter once per view. A recreated view starts
        // without an adapter and gets it on the next setItems, while later lists on the same view
        // only update the items.
        if (binding.wheelItems.adapter == null) {
            binding.wheelItems.adapter = adapter
        }
    }

    override fun setEmptyStateVisible(isVisible: Boolean) {
        binding.wheelEmptyState.apply {
            setVisible(isVisible)
        }
    }

    companion object {
        fun newFragment(): FindCityFragment = FindCityFragment()
    }
}
