/*
 * Displays the recommended task list and passes swipe refresh, scroll paging, reload taps and item
 * clicks to the controller. The presenter updates the screen through the QuariRaView methods,
 * which toggle the progress, error and placeholder views and push items. Dependencies come from a
 * component held by a view model scoped to this fragment, so they survive configuration changes.
 * setupViewModel runs in onCreate before super.onCreate, so controller and lifecycleDelegate are
 * set before the base class's onCreate and before any view callback can fire.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.android

import adapter.RecommendedTaskListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.databinding.FragmentQuariRaBinding
import com.zalmefen.torteDor.pages.list.android.DorbeNoFragment
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaController
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaPresenter
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaView
import com.zalmefen.utils.addLoadMoreListener
import com.zalmefen.utils.setVisible
import javax.inject.Inject

/**
 * Shows the recommended task list and forwards user actions to the controller, which is injected
 * through a component held by QuariRaViewModel.
 */
internal class QuariRaFragment : BaseFragment(), QuariRaView,
    RecommendedTaskListAdapter.Host {

    companion object {
        fun newInstance() = QuariRaFragment()
    }

    private val binding: FragmentQuariRaBinding by viewBindingDelegate(FragmentQuariRaBinding::bind)

    /**
     * Filled by component.inject in setupViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var controller: QuariRaController

    /**
     * Not injected: the component's presenter factory builds it with this fragment as its view,
     * right after injection.
     */
    override lateinit var lifecycleDelegate: QuariRaPresenter

    private fun setupViewModel() {
        // Throws ClassCastException unless this fragment is nested directly inside a
        // DorbeNoFragment.
        val dispatcher =
            parentFragment as DorbeNoFragment
        // Keyed on this fragment, so a recreated fragment gets back the same view model and
        // component; the parent's presenter is passed in as the parent DorbeNoComponent.
        val viewModel = ViewModelProvider(
            this,
            QuariRaViewModel.createFactory(dispatcher.presenter)
        ).get(QuariRaViewModel::class.java)
        val component = viewModel.component
        component.inject(this)
        lifecycleDelegate = component.getPresenterFactory().create(this)
    }

    /**
     * Created with the fragment but attached to the recycler only on the first showItems call.
     */
    private val adapter = RecommendedTaskListAdapter(this)

    override fun setLoadMoreProgressVisible(isVisible: Boolean) {
        binding.refreshLayout.isRefreshing = isVisible
    }

    override fun setSplashProgressVisible(isVisible: Boolean) {
        binding.progressFrame.setVisible(isVisible)
    }

    override fun showEmptyPlaceholder(isVisible: Boolean) {
        binding.contentContainer.setVisible(isVisible)
    }

    override fun setNetworkErrorVisible(isVisible: Boolean) {
        binding.noInternetView.setVisible(isVisible)
    }

    override fun showEmptyState(isVisible: Boolean) {
        binding.buttonContainer.setVisible(isVisible)
    }

    override fun showItems(items: List<QuariRaView.ListItem>) {
        // Attaches the adapter only once, so later updates just replace its items instead of
        // setting the adapter on the recycler again.
        if (binding.itemsRecycler.adapter == null) {
            binding.itemsRecycler.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun openCreateTaskScreen() {
        // The navigation host sits four fragments above this one
        val host = parentFragment?.parentFragment?.parentFragment?.parentFragment
            // If the parent chain is shorter or its top is not a NavigationMenuCurrentScreenHost,
            // the tap is ignored.
            as? NavigationMenuCurrentScreenHost ?: return
        host.openNewTask(NavigationMenuCurrentScreenHost.CreateNewTaskOpeningSource.RECOMMENDED_BANNER)
    }

    override fun onTaskClicked(taskId: Long) {
        controller.onRecommendedTaskClick(taskId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without attaching to container; binding is then read from this view through
        // FragmentQuariRaBinding::bind.
        return inflater.inflate(R.layout.fragment_recommended_task_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSwipeRefresh()
        setupRecyclerView()
        setupNoInternetView()
    }

    private fun setupNoInternetView() {
        binding.noInternetView.setOnReloadClickListener { controller.onReloadRequested() }
    }

    private fun setupRecyclerView() = binding.itemsRecycler.run {
        // With no item animator, updates from showItems appear without change animations.
        itemAnimator = null
        addLoadMoreListener(5) {
            controller.onLoadMoreRequested()
        }
    }

    private fun setupSwipeRefresh() = binding.refreshLayout.run {
        setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.swipe_refresh))
        setOnRefreshListener {
            controller.onRefreshRequested()
        }
    }

    /**
     * This adapter callback opens the ObriLio screen through the controller, unlike the scroll
     * listener in setupRecyclerView, which calls controller.onLoadMoreRequested.
     */
    override fun onLoadMoreRequested() {
        controller.openObriLio()
    }
}
