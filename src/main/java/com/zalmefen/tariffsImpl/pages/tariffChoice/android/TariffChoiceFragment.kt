/*
 * Shows the tariff choice screen inside a parent tariffs fragment. In onCreate it gets a ViewModel
 * whose feature component is built from the parent's presenter. It then injects the controller and
 * creates the presenter delegate with this fragment as its view. Clicks on three views go to the
 * controller, and the presenter fills the screen through the setters, each writing text or
 * visibility to one bound view. The parent fragment must be both a TariffsFragment and a
 * TariffsView, or the casts throw.
 */
package com.zalmefen.tariffsImpl.pages.tariffChoice.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.databinding.FragmentTariffChoiceBinding
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoiceController
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoicePresenter
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoiceView
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.registrar.alt.LayoutRes
import app.registrar.alt.StringKeys

internal class TariffChoiceFragment : BaseFragment(), TariffChoiceView {

    /**
     * Not injected: it is assigned in onCreate by the component's presenter factory, so it is
     * unset before onCreate runs.
     */
    override lateinit var lifecycleDelegate: TariffChoicePresenter
    @Inject
    override lateinit var controller: TariffChoiceController

    /**
     * Bound lazily from the fragment's view, so it can only be read once a view exists, from
     * onViewCreated on.
     */
    private val binding: FragmentTariffChoiceBinding by viewBindingDelegate(FragmentTariffChoiceBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment and keeps the ViewModel across recreation. The
        // factory, and with it the cast of the parent fragment, runs only when no ViewModel exists
        // yet, so the component is built once per ViewModel.
        val viewModel: TariffChoiceViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    TariffChoiceViewModel((parentFragment as TariffsFragment).presenter) as T
            }
        )[TariffChoiceViewModel::class.java]

        // Injection fills controller first; presenter.create then receives this fragment as the
        // view it drives.
        with(viewModel.component) {
            inject(this@TariffChoiceFragment)
            lifecycleDelegate = presenter.create(this@TariffChoiceFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(LayoutRes.fragment_tariff_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as TariffsView).setTitle(getString(StringKeys.tariff_choice_title))

        // Each click only notifies the controller, which decides what happens next: subtitleView
        // means unlimited, titleView means limited and dateView means the task list.
        binding.subtitleView.setOnClickListener { controller.onUnlimitedClick() }
        binding.titleView.setOnClickListener { controller.onLimitedClick() }
        binding.dateView.setOnClickListener { controller.onTaskListClick() }

    }

    override fun setUnlimitedName(name: String) {
        binding.footerNoteView.setText(name)
    }

    override fun setUnlimitedDescription(description: String) {
        binding.footerTitleView.setText(description)
    }

    override fun setLimitedVisible(isVisible: Boolean) {
        binding.cardView.setVisible(isVisible)
    }

    /**
     * The button text goes to subtitleView, the same view whose click reports the unlimited
     * choice.
     */
    override fun setButtonText(text: String) {
        binding.subtitleView.setText(text)
    }

    override fun setUnlimitedVisible(isVisible: Boolean) {
        binding.bottomCardView.setVisible(isVisible)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.badgeContainer.setVisible(isVisible)
    }

    override fun setErrorVisible(isVisible: Boolean) {
        binding.imageContainer.setVisible(isVisible)
    }

    override fun setLimitedDescription(description: String) {
        binding.statusView.setText(description)
    }

    /**
     * Visibility and text of the discount share footerValueView, so the presenter controls both
     * through this one view.
     */
    override fun setDiscountVisible(isVisible: Boolean) {
        binding.footerValueView.setVisible(isVisible)
    }

    override fun setDiscountText(text: String) {
        binding.footerValueView.setText(text)
    }

    override fun setLimitedName(name: String) {
        binding.detailView.setText(name)
    }

    /**
     * Creates a fragment with no arguments; all its state comes from the parent's component in
     * onCreate.
     */
    companion object Factory {
        fun create() = TariffChoiceFragment()
    }

}
