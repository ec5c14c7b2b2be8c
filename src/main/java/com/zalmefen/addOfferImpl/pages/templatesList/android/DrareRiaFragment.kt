/*
 * Shows the list of saved offer templates inside the add-offer flow and acts as the view for its
 * presenter. On creation it gets a dependency component from a view model, which injects the
 * controller and builds the presenter before the base class's onCreate runs. User actions flow one
 * way, from list rows, the per-row actions popup, the title and the back frame to the controller.
 * Results come back through the view methods, which toggle progress, empty and content states and
 * fill the adapter, and through navigation effects.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.addoffer.ui.AddOfferFragment
import app.base.BaseFragment
import app.modules.Layouts
import actions.ViewAction
import com.zalmefen.addOfferImpl.databinding.FragmentDrareRiaListBinding
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaController
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaPresenter
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaView
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.TemplatesListEffect
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import templateList.TemplatesAdapter

class DrareRiaFragment :
  BaseFragment(),
  DrareRiaView,
  TemplatesAdapter.ItemClickListener,
  TemplateActionsPopup.TemplateActionsListener {

  @Inject
  override lateinit var controller: DrareRiaController

  /**
   * Assigned in initPresenter, so it must not be read before onCreate.
   */
  override lateinit var lifecycleDelegate: DrareRiaPresenter

  private val binding by viewBindingDelegate(FragmentDrareRiaListBinding::bind)

  private val adapter = TemplatesAdapter(this)

  private fun initPresenter() {
    // Requires this fragment to be a child of AddOfferFragment, since the cast throws otherwise.
    // The component is held by the view model, so it outlives configuration changes while the
    // presenter is rebuilt each onCreate.
    val injector = ViewModelProvider(this, DrareRiaViewModel.createFactory((parentFragment as AddOfferFragment).diComponent))[DrareRiaViewModel::class.java]
    val component = injector.component
    component.bind(this@DrareRiaFragment)
    lifecycleDelegate = component.presenterFactory.createPresenter(this)
  }

  override fun setEmptyVisible(isVisible: Boolean) {
    binding.subtitleText.setVisible(isVisible)
  }

  override fun showTemplates(templates: List<DrareRiaView.TemplateItem>) {
    // The adapter is attached on the first delivery only, and later calls just replace its items.
    if (binding.recyclerView.adapter == null) {
      binding.recyclerView.adapter = adapter
    }
    adapter.setItems(templates)
  }

  override fun onTemplateSelected(id: Long) {
    controller.onTemplateClick(id)
  }

  override fun onTemplateMenuOpened(id: Long, anchorView: View) {
    TemplateActionsPopup(requireContext(), id, anchorView, this).show()
  }

  /**
   * Choosing "use" in the popup leads to the same controller call as tapping the row.
   */
  override fun onUseTemplate(templateId: Long) {
    controller.onTemplateClick(templateId)
  }

  override fun onDeleteTemplate(templateId: Long) {
    controller.onRemoveClick(templateId)
  }

  /**
   * Progress and content are shown inversely: true shows the bottom frame and hides the content
   * layout.
   */
  override fun showProgress(isVisible: Boolean) {
    binding.bottomFrame.setVisible(isVisible)
    binding.contentLayout.setVisible(isVisible.not())
  }

  override fun setContentVisible(isVisible: Boolean) {
    binding.contentLayout.setVisible(isVisible)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs first so that controller and lifecycleDelegate are already set when the base class's
    // onCreate executes.
    initPresenter()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(Layouts.drareRiaList, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.titleText.setOnClickListener {
      controller.onCreateTemplateClick()
    }
    binding.leftFrame.setOnClickListener {
      controller.navigateBack()
    }
  }

  override fun handleNavigationRequest(request: ViewAction) {
    // Actions of other types are ignored here.
    if (request !is TemplatesListEffect) return
    when (request) {
      TemplatesListEffect.ShowDeleteToast -> binding.messageView.showWithDelay(3000L, 300L)
      TemplatesListEffect.UpdateTemplates -> controller.updateTemplates()
    }.exhaustive
  }

  companion object
}
