/*
 * Acts as the view layer of the balance screen. In onCreate it builds a component from a retained
 * view model using the BalanceRequest argument, injects itself, and creates the presenter that
 * becomes lifecycleDelegate. The presenter drives the screen through the BalanceView methods,
 * which toggle progress, content and details, fill the list, and turn dialog actions into bottom
 * sheets. Each user input from the list adapter, the menu, the title and the dialogs is forwarded
 * to controller as a single call.
 */
package com.zalmefen.balanceImpl.main.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.res.refs.ItemLayouts
import app.res.refs.LabelIds
import app.res.refs.ScreenIds
import balance.adapter.BalanceAdapter
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.balanceImpl.databinding.FragmentBalanceBinding
import com.zalmefen.balanceImpl.main.presentation.BalanceController
import com.zalmefen.balanceImpl.main.presentation.BalanceDialogAction
import com.zalmefen.balanceImpl.main.presentation.BalancePresenter
import com.zalmefen.balanceImpl.main.presentation.BalanceView
import com.zalmefen.designSystem.dialogsImpl.ItemSelectionBottomSheetDialog
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import actions.ViewAction
import org.threeten.bp.ZonedDateTime

public class BalanceFragment : BaseFragment(), BalanceView, BalanceAdapter.ItemClickListener,
    ItemSelectionBottomSheetDialog.OnItemSelectedListener,
    PeriodDateSelectionBottomDialog.PeriodSelectionListener {

    /**
     * Set only by newInstance and read in onCreate to build the view model, so the fragment must
     * be created through newInstance.
     */
    private var request: BalanceRequest by argumentDelegate()
    /**
     * Created with the fragment and kept across view recreation; it is attached to the list only
     * when showItems first runs.
     */
    private val adapter = BalanceAdapter(this)

    /**
     * Never assigned in this class; initViewModel hands the fragment to component.inject, and any
     * click that arrives while it is still unset makes the lateinit access throw.
     */
    override lateinit var controller: BalanceController

    private val binding: FragmentBalanceBinding by viewBindingDelegate(FragmentBalanceBinding::bind)
    override lateinit var lifecycleDelegate: BalancePresenter

    public companion object {
        public fun newInstance(request: BalanceRequest): BalanceFragment = BalanceFragment().apply {
            this.request = request
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so lifecycleDelegate and the injected members are already
        // set when the base class's onCreate executes.
        initViewModel()
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ItemLayouts.fragmentBalance, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(LabelIds.labelId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the ScreenIds.back item is handled; it routes to onMellaRioClick, and every
        // other item goes to super.
        if (item.itemId == ScreenIds.back) {
            controller.onMellaRioClick()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the layout manager is set here; the adapter waits for the first showItems call.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.title.setOnClickListener(::onActionClick)
    }

    override fun showProgress(isVisible: Boolean) {
        binding.container.setVisible(isVisible)
    }

    override fun showContent(isVisible: Boolean) {
        binding.contentLayout.setVisible(isVisible)
    }

    override fun setDetailsVisible(isVisible: Boolean) {
        binding.icon.setVisible(isVisible)
        binding.title.setVisible(isVisible)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions that are not dialog actions are dropped, and the when below has one branch for
        // each BalanceDialogAction case handled here.
        if (request !is BalanceDialogAction) return

        when (request) {
            is BalanceDialogAction.ShowFromDateSelectionDialog -> PeriodDateSelectionBottomDialog
                .newInstance(
                    request.initDate,
                    request.edgeDate,
                    true,
                )
                .show(childFragmentManager, null)
            is BalanceDialogAction.ShowToDateSelectionDialog -> PeriodDateSelectionBottomDialog
                .newInstance(
                    request.initDate,
                    request.edgeDate,
                    false,
                )
                .show(childFragmentManager, null)
            is BalanceDialogAction.ShowTransactionFilterTypeDialog -> {
                // Each filter item is copied field by field into the dialog's own Item type,
                // keeping its id, text, checked state and drawable.
                ItemSelectionBottomSheetDialog
                    .createFromItems(
                        request.items.map {
                            ItemSelectionBottomSheetDialog.Item(it.id, it.text, it.checked, it.drawableId)
                        }
                    )
                    .show(childFragmentManager, null)
            }
        }.exhaustive
    }

    override fun showItems(items: List<BalanceView.BalanceViewItem>) {
        // The null check attaches the adapter once, so later updates only replace its items
        // instead of setting the adapter on the list again.
        if (binding.list.adapter == null) {
            binding.list.adapter = adapter
        }

        adapter.setItems(items)
    }

    /**
     * The tag is ignored because this fragment shows its item-selection dialog with a null tag, so
     * only the item id matters.
     */
    override fun onItemSelected(itemId: Int, tag: String) {
        controller.onTransactionFilterTypeSelected(itemId)
    }

    /**
     * The adapter's secondary, tertiary and primary actions map to the from-date, to-date and
     * transaction-type clicks.
     */
    override fun onSecondaryActionClick() {
        controller.onFromDateClick()
    }

    override fun onTertiaryActionClick() {
        controller.onToDateClick()
    }

    override fun onPrimaryActionClick() {
        controller.onTransactionsTypeClick()
    }

    /**
     * The isFrom flag chooses which end of the period the picked date sets.
     */
    override fun onPeriodSelected(date: ZonedDateTime, isFrom: Boolean) {
        if (isFrom) {
            controller.onFromSelected(date)
        } else {
            controller.onToSelected(date)
        }
    }

    /**
     * Clicking the title starts a recharge through the controller; the view argument is unused.
     */
    private fun onActionClick(view: View) {
        controller.onRechargeClick()
    }

    private fun initViewModel() {
        initViewModel(request)
    }

    private fun initViewModel(request: BalanceRequest) {
        // ViewModelProvider returns the BalanceViewModel already kept for this fragment if there
        // is one, so the factory and its request are used only when it is first created, and the
        // same api component is reused after recreation.
        val component = ViewModelProvider(
            this,
            BalanceViewModel.createFactory(request),
        )
            .get(BalanceViewModel::class.java)
            .api

        component.inject(this)

        // createPresenter is called on every onCreate, so each fragment instance gets a presenter
        // bound to itself, even when the component is reused.
        lifecycleDelegate = component
            .presenterFactory
            .createPresenter(this)
    }
}
