/*
 * Android Fragment that shows a list of chat dialogs with a searchable toolbar and implements
 * ChatDialogsView, so the presenter sets visibility flags, items and search mode on it. User input
 * (pull to refresh, the search menu item, query text, item clicks, bottom-sheet selections, back
 * handling) is forwarded to the injected controller. The ViewModel's component injects the
 * controller and builds the presenter in onCreate. Toolbar setup and icon changes go through the
 * parent fragment, which must implement NavigationMenuToolbarHost. One-off actions arrive through
 * handleNavigationRequest and either open a delete bottom sheet or show a notification message.
 */
package com.zalmefen.chatDialogsImpl.android

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.flags.FlagSource
import app.ui.listeners.EditableTextWatcher
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.chatDialogsImpl.R
import com.zalmefen.chatDialogsImpl.databinding.FragmentChatDialogsBinding
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsController
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsPresenter
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsView
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsViewAction
import com.zalmefen.chatDialogsImpl.types.SearchMode
import com.zalmefen.designSystem.dialogsImpl.BottomSheetSelectionDialog
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost.ToolbarIconType
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.utils.identity
import com.zalmefen.utils.setTextPreservingCursor
import com.zalmefen.utils.setVisible
import com.zalmefen.utils.showKeyboard
import actions.ViewAction
import java.io.Serializable
import adapters.ChatDialogsAdapter

class ChatDialogsFragment : BaseFragment(), ChatDialogsView,
    FlagSource, BottomSheetSelectionDialog.OnItemSelectedListener,
    ChatDialogsAdapter.Listener {

    private val binding: FragmentChatDialogsBinding by viewBindingDelegate(FragmentChatDialogsBinding::bind)

    override lateinit var controller: ChatDialogsController
    private lateinit var renderer: ChatDialogsPresenter

    /**
     * Null until setupToolbar first calls setSearchMode. While null, isEnabled returns false.
     */
    private var searchMode: SearchMode? = null

    /**
     * Created with the fragment rather than the view, so the same adapter instance is reused if
     * the view is recreated.
     */
    private val adapter = ChatDialogsAdapter(this)

    override val lifecycleDelegate: ChatDialogsPresenter get() = renderer

    /**
     * Both controller and renderer are lateinit, so this must run before either is used.
     * lifecycleDelegate reads renderer and throws if it has not been set.
     */
    private fun initViewModel() {
        val component = ViewModelProvider(this)
            .get(ChatDialogsViewModel::class.java)
            .component
        component.inject(this)

        // The presenter is given this fragment as its ChatDialogsView, so it can only be created
        // once the fragment exists.
        setRenderer(component.presenterFactory().createPresenter(this))
    }

    private fun setupSwipeRefresh() = with(binding) {
        chatDialogsSwipeRefreshLayout.setOnRefreshListener { controller.onRefreshRequested() }
        chatDialogsSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.accent))
    }

    private fun setupToolbar() {
        // This is a hard cast: a parent that is not a NavigationMenuToolbarHost throws a
        // ClassCastException here, and again in setSearchMode.
        val navigationToolbarHost = parentFragment as NavigationMenuToolbarHost
        navigationToolbarHost.setToolbar(binding.toolbar)

        binding.toolbar.inflateMenu(R.menu.chat_dialogs)
        // This must follow inflateMenu, because setSearchMode reaches searchMenuItem, which looks
        // up R.id.search in the toolbar menu.
        setSearchMode(SearchMode.DISABLED)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.search -> {
                    controller.onActionSearchClicked()
                    true
                }
                else -> false
            }
        }
        binding.searchButton.setOnClickListener { controller.onClearDialogsClick() }
        binding.searchEditText.addTextChangedListener(object : EditableTextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                controller.onSearchQueryChanged(editable.toString())
            }
        })
    }

    override fun setEmptyStateVisible(isVisible: Boolean) {
        binding.emptyStateView.setVisible(isVisible)
    }

    override fun setSearchAvailable(isVisible: Boolean) {
        binding.chatDialogsSwipeRefreshLayout.isRefreshing = isVisible
    }

    override fun setSearchQuery(searchQuery: String) {
        binding.searchEditText.setTextPreservingCursor(searchQuery)
    }

    override fun setListEmpty(isVisible: Boolean) {
        binding.emptyListLayout.root.setVisible(isVisible)
    }

    override fun setSearchActive(isVisible: Boolean) {
        binding.searchButton.setVisible(isVisible)
    }

    override fun setDialogsEmpty(isVisible: Boolean) {
        binding.emptyDialogsLayout.root.setVisible(isVisible)
    }

    fun setRenderer(renderer: ChatDialogsPresenter) {
        this.renderer = renderer
    }

    override fun setNoResultsVisible(isVisible: Boolean) {
        binding.addButton.setVisible(isVisible)
    }

    override fun onContactClicked(contactId: Long) {
        controller.onChatDialogItemClick(contactId)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        binding.progressView.setVisible(isVisible)
    }

    /**
     * The adapter is attached on the first call only; later calls just replace the items in that
     * same adapter.
     */
    override fun setItems(items: List<ChatDialogsView.ChatDialogItem>) {
        if (binding.chatDialogsRecyclerView.adapter == null) {
            binding.chatDialogsRecyclerView.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun onContactLongClicked(contactId: Long) {
        controller.onChatDialogMenuClick(contactId)
    }

    override fun setSearchMode(searchMode: SearchMode) {
        val iconType = if (searchMode == SearchMode.SEARCHING) ToolbarIconType.ARROW else ToolbarIconType.BURGER
        (parentFragment as NavigationMenuToolbarHost).setIconType(iconType)

        // The previous mode is kept so that focus and the keyboard are requested only on a
        // transition into SEARCHING. Because the initial value is null, the first SEARCHING call
        // also triggers them.
        val prevSearchMode = this.searchMode
        this.searchMode = searchMode
        when (searchMode) {
            SearchMode.DISABLED -> {
                binding.titleLayout.setVisible(true)
                binding.titleView.setVisible(true)
                binding.searchContainer.setVisible(false)
                searchMenuItem.isVisible = false
            }
            SearchMode.READY -> {
                binding.titleLayout.setVisible(true)
                binding.titleView.setVisible(true)
                binding.searchContainer.setVisible(false)
                searchMenuItem.isVisible = true
            }
            SearchMode.SEARCHING -> {
                binding.titleLayout.setVisible(false)
                binding.titleView.setVisible(false)
                binding.searchContainer.setVisible(true)
                searchMenuItem.isVisible = false
                if (prevSearchMode != searchMode) {
                    binding.searchEditText.apply {
                        requestFocus()
                        showKeyboard()
                    }
                }
            }
        }
    }

    /**
     * The component and the presenter are set up before super.onCreate, so they are ready for the
     * base class's own onCreate work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_dialogs, container, false)
    }

    /**
     * Uses a safe cast, unlike the toolbar calls: a parent that is not a
     * NavigationMenuCurrentScreenHost is simply skipped.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? NavigationMenuCurrentScreenHost)?.openScreen(NavigationScreen.CHAT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSwipeRefresh()
        binding.chatDialogsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A click on addButton is reported to the controller as a retry.
        binding.addButton.setOnClickListener { controller.onRetryClick() }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Requests of any other ViewAction type are ignored.
        if (request !is ChatDialogsViewAction) return
        // Passing the when as an argument makes it an expression, so it must have a branch for
        // every ChatDialogsViewAction subtype.
        identity(
            when (request) {
                is ChatDialogsViewAction.ShowDeleteDialog ->
                    BottomSheetSelectionDialog.newInstance(request.items)
                        .show(childFragmentManager, DELETE_ITEM_BOTTOM_SHEET_TAG)
                is ChatDialogsViewAction.ShowMessage -> {
                    binding.notificationView.setMessage(request.message)
                    binding.notificationView.show()
                }
            }
        )
    }

    /**
     * Returns true only in SEARCHING mode. In that case it first asks the controller to handle
     * back and hides the keyboard. In any other mode it returns false without touching the
     * controller.
     */
    override fun isEnabled(): Boolean {
        return if (searchMode == SearchMode.SEARCHING) {
            controller.handleOnBackPressed()
            requireActivity().hideKeyboard()
            true
        } else {
            false
        }
    }

    /**
     * The item is looked up on each access, so it is only usable while the binding and the
     * inflated menu exist.
     */
    private val searchMenuItem: MenuItem
        get() = binding.toolbar.menu.findItem(R.id.search)

    /**
     * The payload is cast to Long for the delete confirmation, so a null or non-Long payload
     * throws. Selections carrying any other tag are ignored.
     */
    override fun onItemSelected(tag: String, parcel: Serializable?) {
        if (tag == DELETE_ITEM_BOTTOM_SHEET_TAG) {
            controller.showDeleteConfirmation(parcel as Long)
        }
    }

    companion object {

        fun create(): ChatDialogsFragment {
            return ChatDialogsFragment()
        }

        /**
         * The same tag is used to show the bottom sheet and to recognise its result in
         * onItemSelected.
         */
        private const val DELETE_ITEM_BOTTOM_SHEET_TAG = "DELETE_ITEM_BOTTOM_SHEET_TAG"
    }
}
