/*
 * Shows the subscription settings screen: three comment cells for categories, metro and region,
 * three switches, a scroll view and a progress view. In onCreate the fragment gets the feature
 * component from the retained view model, binds itself to it as the view, and builds
 * lifecycleDelegate from it. The presenter then fills the screen through the TeldeRaView setters,
 * and taps and switch toggles are forwarded to controller. controller and lifecycleDelegate are
 * lateinit and neither is assigned in this class. The click listeners read controller only when
 * tapped, so it has to be set by then.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.toSwitchListener
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.TeldeRaListController
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.TeldeRaPresenter
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.TeldeRaView
import com.zalmefen.utils.setVisible
import app.taskcard.binding.CommentSettingsBinding
import app.di.registrar.RegionIds
import app.di.registrar.RegionLayouts
import app.di.registrar.RegionStrings

class TeldeRaListFragment : BaseFragment(), TeldeRaView {

    /**
     * The binding wraps the view that onCreateView inflates, so it can only be used once that view
     * exists.
     */
    private val binding: CommentSettingsBinding by viewBindingDelegate(CommentSettingsBinding::bind)

    /**
     * The lookup runs on every access. It gives null before the view exists or when the layout has
     * no view with RegionIds.progress.
     */
    private val rootView get() = view?.findViewById<View>(RegionIds.progress)

    override lateinit var controller: TeldeRaListController

    override lateinit var lifecycleDelegate: TeldeRaPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires this fragment to be a child of TeldeRaFragment, or it throws
        // ClassCastException. ViewModelProvider returns the same model after recreation, so the
        // feature component survives rotation.
        val model = ViewModelProvider(
            this,
            SubscriptionListViewModel.createFactory((parentFragment as TeldeRaFragment).component)
        ).get(SubscriptionListViewModel::class.java)
        val presenter = model.presenter
        // bind gets this fragment before createPresenter runs, so the component already has the
        // view when the presenter is built from it.
        presenter.bind(this)
        lifecycleDelegate = presenter.createPresenter().create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(RegionLayouts.SUBSCRIPTION_LIST_FRAGMENT, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(RegionStrings.TITLE_TOOLBAR)
        binding.toolbar.setNavigationOnClickListener { controller.onBackClick() }

        binding.commentCell.setOnClickListener {
            controller.onCategoriesClick()
        }
        binding.commentCellSecond.setOnClickListener {
            controller.onMetroClick()
        }
        binding.commentCellThird.setOnClickListener {
            controller.onRegionClick()
        }

        // Toggles are routed by cell, not by cell order: Second reports push, First reports email
        // and Third reports SoldeFen changes.
        binding.switchCellSecond.switchToggledListener = toSwitchListener { controller.onPushSwitchChanged(it) }
        binding.switchCellFirst.switchToggledListener = toSwitchListener { controller.onEmailSwitchChanged(it) }
        binding.switchCellThird.switchToggledListener = toSwitchListener { controller.onSoldeFenSwitchChanged(it) }
    }

    /**
     * Sets switchCellSecond, the same cell whose toggle calls onPushSwitchChanged.
     */
    override fun setSubscriptionEnabled(enabled: Boolean) {
        binding.switchCellSecond.setInitValue(enabled)
    }

    override fun setCategoriesColor(color: Int) {
        binding.commentCell.commentTextColor = color
    }

    override fun setCategoriesTitle(title: String) {
        binding.commentCell.comment = title
    }

    override fun setMetroIcon(iconRes: Int) {
        binding.commentCellSecond.setIconRes(iconRes)
    }

    override fun setMetroTitle(text: String) {
        binding.commentCellSecond.setText(text)
    }

    override fun setMetroText(text: String) {
        binding.commentCellSecond.comment = text
    }

    override fun setMetroColor(color: Int) {
        binding.commentCellSecond.commentTextColor = color
    }

    override fun setMetroVisible(visible: Boolean) {
        binding.commentCellSecond.setVisible(visible)
    }

    override fun setRegionIcon(iconRes: Int) {
        binding.commentCellThird.setIconRes(iconRes)
    }

    override fun setRegionTitle(text: String) {
        binding.commentCellThird.setText(text)
    }

    override fun setRegionText(text: String) {
        binding.commentCellThird.comment = text
    }

    override fun setRegionColor(color: Int) {
        binding.commentCellThird.commentTextColor = color
    }

    override fun setRegionVisible(visible: Boolean) {
        binding.commentCellThird.setVisible(visible)
    }

    /**
     * Sets switchCellThird, the cell whose toggle calls onSoldeFenSwitchChanged.
     */
    override fun setEmailChecked(checked: Boolean) {
        binding.switchCellThird.setInitValue(checked)
    }

    /**
     * Sets switchCellFirst, the cell whose toggle calls onEmailSwitchChanged.
     */
    override fun setNotificationChecked(checked: Boolean) {
        binding.switchCellFirst.setInitValue(checked)
    }

    override fun setContentVisible(visible: Boolean) {
        binding.scrollView.setVisible(visible)
    }

    override fun setProgressVisible(visible: Boolean) {
        // Does nothing when rootView is null, that is, with no view or no progress view.
        rootView?.setVisible(visible)
    }

    companion object Factory {
        /**
         * Takes no arguments, because the screen gets everything it needs from the parent
         * TeldeRaFragment in onCreate.
         */
        fun create(): TeldeRaListFragment {
            return TeldeRaListFragment()
        }
    }
}
