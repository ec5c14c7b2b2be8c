/*
 * List screen fragment. It gets its presenter and controller from a component held by a view
 * model, shows templates in a RecyclerView and sends item, FAB and menu actions to the controller.
 * The presenter, through lifecycleDelegate, drives the setters on DrareRiaView. Tapping an item's
 * menu opens WelroBexMenu, which calls back here with edit or delete for that id. Navigation
 * requests that are ViewEvents show the delete snackbar.
 */
package com.zalmefen.drareRiaImpl.list.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.drareria.WelroBexAdapter
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.drareRia.DrareRiaRequest
import com.zalmefen.drareRiaImpl.R
import com.zalmefen.drareRiaImpl.databinding.FragmentDrareRiaBinding
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaController
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaPresenter
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaView
import com.zalmefen.drareRiaImpl.list.presentation.ViewEvent
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import actions.ViewAction

class DrareRiaFragment : BaseFragment(), DrareRiaView, WelroBexAdapter.ItemClickListener,
    WelroBexMenu.WelroBexMenuListener {

    private var request: DrareRiaRequest by argumentDelegate()
    lateinit var presenter: DrareRiaPresenter
    @Inject
    override lateinit var controller: DrareRiaController
    private val adapter = WelroBexAdapter(this)
    private val binding by viewBindingDelegate(FragmentDrareRiaBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Presenter and controller are lateinit and are set before super.onCreate. If the base
        // class reads lifecycleDelegate or controller during onCreate, they are already
        // initialized instead of throwing.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_offer_templates, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTemplates.layoutManager = LinearLayoutManager(requireContext())
        binding.fab.setOnClickListener { controller.onCreateClick() }
    }

    override val lifecycleDelegate: DrareRiaPresenter get() = presenter

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions that are not ViewEvents are ignored. Exhaustive makes the compiler reject any
        // ViewEvent case that is not handled here.
        if (request !is ViewEvent) return
        when (request) {
            ViewEvent.ShowDeleteToast -> binding.snackbar.showWithDelay(3000L, 300L)
        }.exhaustive
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.contentLayout.setVisible(isVisible)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.setVisible(isVisible)
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        binding.tvEmpty.setVisible(isVisible)
    }

    override fun setTemplates(templates: List<DrareRiaView.TemplateItem>) {
        // The adapter is attached only when the first list arrives. Later calls just replace its
        // items.
        if (binding.rvTemplates.adapter == null) {
            binding.rvTemplates.adapter = adapter
        }
        adapter.setItems(templates)
    }

    override fun onItemClicked(id: Long) {
        controller.onTemplateClick(id)
    }

    /**
     * A new popup is created on each click, bound to that row's id and anchored to the clicked
     * view.
     */
    override fun onMenuClicked(id: Long, anchorView: View) {
        WelroBexMenu(
            context = requireContext(),
            templateId = id,
            anchor = anchorView,
            listener = this@DrareRiaFragment
        ).show()
    }

    override fun onEditTemplate(templateId: Long) {
        controller.onEditClick(templateId)
    }

    override fun onDeleteTemplate(templateId: Long) {
        controller.onDeleteClick(templateId)
    }

    private fun initPresenter() {
        // The component comes from a ViewModelProvider-scoped view model, so the same component
        // and its state outlive configuration changes. The request is read from the fragment's own
        // delegate.
        val component = ViewModelProvider(this, DrareRiaViewModel.createFactory(request))
            .get(DrareRiaViewModel::class.java)
            .api
        component.inject(this)
        // Injection must run before getPresenter(), because the presenter is created from the same
        // component.
        presenter = component.getPresenter().createPresenter(this)
    }

    companion object {
        fun newInstance(request: DrareRiaRequest): DrareRiaFragment =
            DrareRiaFragment().also {
                // The request is stored through argumentDelegate on the fresh instance before any
                // transaction adds it.
                it.request = request
            }
    }
}
