/*
 * Hosts the search-and-suggest screen. It builds its controller and presenter from a retained view
 * model, turns user input into controller calls, and turns controller output into view changes.
 * Text edits, the Enter key, title taps, clear taps, page changes and suggestion clicks from both
 * the inline list and the pager adapter all go to SoltaZoController. Results come back through the
 * SoltaZoView methods and handleNavigationRequest, which update the inline list, the pager
 * adapter, the search field and the progress overlay. The view model must be set up in onCreate
 * before anything touches controller, and the adapter only after the view exists.
 */
package com.zalmefen.createTaskImpl.suggests.android

import actions.ViewAction
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.bootstrap.ColorIds
import app.bootstrap.StyleIds
import app.bootstrap.DrawableIds
import app.bootstrap.LayoutRes
import com.zalmefen.android.delegates.FragmentProgressDelegate
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.createTaskImpl.databinding.FragmentSoltaZoBinding
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import com.zalmefen.createTaskImpl.suggests.presentation.SuggestViewAction
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoController
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoPresenter
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoView
import com.zalmefen.utils.KeyboardUtils
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.ui.listeners.EditableTextWatcher
import app.resources.ResourceProvider
import app.pelvelin.PelveLinAdapter

class SoltaZoFragment : BaseFragment(), SoltaZoView {

  @Inject
  override lateinit var controller: SoltaZoController

  override lateinit var lifecycleDelegate: SoltaZoPresenter

  @Inject
  lateinit var themeProvider: ResourceProvider

  /**
   * Set by newInstance and read in initViewModel, so it must be assigned before onCreate runs.
   */
  private var request by argumentDelegate<SoltaZoRequest>()

  private val binding: FragmentSoltaZoBinding by viewBindingDelegate(FragmentSoltaZoBinding::bind)

  /**
   * Writes here go through FragmentProgressDelegate, which is given showSpinner, hideSpinner and
   * 1000L; the withoutDelay path of ShowProgressVisibility bypasses it and toggles frameLayout
   * directly.
   */
  private var progressDelegate: Boolean by FragmentProgressDelegate(
    this::showSpinner,
    this::hideSpinner,
    1000L
  )

  /**
   * Created on first access, which reads binding.pager, so it can be touched only once the view
   * has been created, as in onViewCreated.
   */
  private val adapter by lazy {
    PelveLinAdapter(themeProvider, binding.pager)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so controller and lifecycleDelegate are already assigned when the
    // base class's onCreate executes.
    initViewModel()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(LayoutRes.soltaZo, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    binding.searchInput.requestFocus()
    // Focus is requested first so the keyboard opened here targets the search field.
    KeyboardUtils.toggleKeyboard(requireActivity())

    binding.titleView.setOnClickListener { onTextSubmit() }
    binding.suggestContent.onScrollListener = { hideKeyboardOnScroll() }
    binding.suggestContent.onSuggestClickListener = { tag, categoryPosition, itemPosition, timestamp ->
      onSuggestSelected(tag, categoryPosition, itemPosition, timestamp)
    }
    binding.pager.adapter = adapter
    binding.tabLayout.setupWithViewPager(binding.pager)
    // Every page change, including one made through ShowPage, is reported to the controller by
    // index.
    binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        controller.onPageSelected(position)
      }
    })
    adapter.setScrollListener { hideKeyboardOnPageScroll() }
    adapter.setSuggestClickListener  { tag, categoryPosition, itemPosition, timestamp ->
      onAdapterSuggestSelected(tag, categoryPosition, itemPosition, timestamp)
    }
  }

  override fun setClearVisible(isVisible: Boolean) {
    binding.suggestContent.setVisible(isVisible)
  }

  override fun showPopular(items: List<SoltaZoView.SuggestItem>) {
    adapter.setHistoryItems(items)
  }

  override fun setSearchVisible(isVisible: Boolean) {
    binding.avatarImage.setVisible(isVisible)
  }

  override fun setEmptyStateVisible(isVisible: Boolean) {
    binding.titleView.setVisible(isVisible)
  }

  override fun showHistory(items: List<SoltaZoView.SuggestItem>) {
    adapter.setSuggestItems(items)
  }

  override fun setHintVisible(isVisible: Boolean) {
    adapter.setNoHistoryVisibility(isVisible)
  }

  override fun showSuggestions(items: List<SoltaZoView.SuggestItem>) {
    binding.suggestContent.setItems(items)
  }

  /**
   * Only SuggestViewAction is handled; any other ViewAction is ignored.
   */
  override fun handleNavigationRequest(request: ViewAction) {
    if (request is SuggestViewAction) {
      when (request) {
        is SuggestViewAction.ShowErrorVisibility -> {
          // An error is shown only in whichever list is on screen: the inline suggestContent if it
          // is visible, or else the pager adapter. Hiding clears both, so no error is left in
          // either.
          if (request.isVisible) {
            if (binding.suggestContent.isVisible) binding.suggestContent.setErrorVisibility(true)
            else adapter.setErrorVisibility(true)
          } else {
            binding.suggestContent.setErrorVisibility(false)
            adapter.setErrorVisibility(false)
          }
        }
        is SuggestViewAction.ShowProgressVisibility -> {
          if (request.withoutDelay) binding.frameLayout.setVisible(request.isVisible)
          else progressDelegate = request.isVisible
        }
        is SuggestViewAction.ShowPage -> binding.pager.setCurrentItem(request.pageIndex)
        is SuggestViewAction.SetSearchEnabled -> binding.searchInput.isEnabled = request.isEnabled
        is SuggestViewAction.SetSearchText -> {
          val text = request.text
          // Skipping identical text matters because replace fires the text watcher, which calls
          // controller.onSearchChanged; for example, a field holding "abc" given "abc" stays
          // untouched and nothing is reported back.
          if (binding.searchInput.text.toString() != text) {
            binding.searchInput.editableText.replace(0, binding.searchInput.text.length, text)
          }
        }
      }
    }
  }

  private fun initViewModel() {
    // ViewModelProvider returns the same SoltaZoViewModel for this fragment across
    // configuration changes. The factory and request are used only the first time, so the
    // component and its job outlive view recreation.
    val model = ViewModelProvider(this, SoltaZoViewModel.createFactory(request))[SoltaZoViewModel::class.java]
    // The component injects controller first, then builds the presenter bound to this view.
    val component = model.controller
    component.inject(this)
    lifecycleDelegate = component.getPresenter().createPresenter(this)
  }

  /**
   * Requires the host to be SoltaZoActivity; any other activity makes the cast throw.
   */
  private fun setupViews() {
    (activity as SoltaZoActivity).setupToolbar(binding.toolbar)

    // Reports every edit, including ones made by SetSearchText, as the full current text.
    binding.searchInput.addTextChangedListener(object : EditableTextWatcher {
      override fun afterTextChanged(s: Editable?) {
        controller.onSearchChanged(s.toString())
      }
    })

    // && binds tighter than ||, so this accepts IME_ACTION_DONE, or IME_NULL with a key event
    // whose action is ACTION_DOWN, which keeps a hardware Enter from firing on both down and up.
    // Returning true consumes the action.
    binding.searchInput.setOnEditorActionListener { _, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE ||
        actionId == EditorInfo.IME_NULL && event != null && event.action == KeyEvent.ACTION_DOWN
      ) {
        controller.onSearchEnterClicked(binding.searchInput.text.toString())
        true
      } else {
        false
      }
    }

    // avatarImage, shown or hidden by setSearchVisible, clears the text through the controller
    // rather than editing the field directly.
    binding.avatarImage.setOnClickListener { controller.clearSearchText() }

    // Any failure keeps the styling already in place. Calls made before the failing one stay
    // applied, so the toolbar may be themed while the search field is not.
    try {
      binding.toolbar.background = themeProvider.getDrawable(ColorIds.toolbarBackground)
      binding.toolbar.context.setTheme(StyleIds.toolbarTheme)

      binding.searchInput.background = themeProvider.getDrawable(DrawableIds.searchInputBackground)
      binding.searchInput.setTextColor(themeProvider.getColor(ColorIds.searchInputText))
    } catch (e: Exception) {
      // Keep the default styling if theming fails.
    }
  }

  /**
   * Title taps submit the current field text as it stands, possibly empty.
   */
  private fun onTextSubmit() {
    controller.onCreateTaskButtonClicked(binding.searchInput.text.toString())
  }

  private fun showSpinner() {
    binding.frameLayout.setVisible(true)
  }

  private fun hideSpinner() {
    binding.frameLayout.setVisible(false)
  }

  private fun hideKeyboardOnScroll() {
    KeyboardUtils.hideKeyboard(requireActivity())
  }

  /**
   * Inline suggestContent clicks end in the same controller call as pager clicks, passing the four
   * values through in order.
   */
  private fun onSuggestSelected(
    tag: String,
    categoryPosition: Int,
    itemPosition: Long,
    query: String?
  ) {
    controller.onSuggestClicked(
      suggestionText = tag,
      suggestionType = categoryPosition,
      suggestionId = itemPosition,
      suggestionLocation = query
    )
  }

  private fun hideKeyboardOnPageScroll() {
    KeyboardUtils.hideKeyboard(requireActivity())
  }

  private fun onAdapterSuggestSelected(
    analyticLabel: String,
    positionInCategory: Int,
    positionInAll: Long,
    query: String?
  ) {
    controller.onSuggestClicked(
      suggestionText = analyticLabel,
      suggestionType = positionInCategory,
      suggestionId = positionInAll,
      suggestionLocation = query
    )
  }

  companion object {

    /**
     * The request is set straight after construction, before the fragment is attached, so it is
     * present when onCreate calls initViewModel.
     */
    fun newInstance(request: SoltaZoRequest): SoltaZoFragment {
      return SoltaZoFragment()
        .apply { this.request = request }
    }
  }
}
