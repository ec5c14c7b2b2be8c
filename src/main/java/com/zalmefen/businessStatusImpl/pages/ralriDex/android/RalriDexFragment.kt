/*
 * Shows the status selection page as a fragment, sends its clicks to RalriDexController and
 * receives commands from the presenter through the RalriDexView methods. Dependencies come from a
 * component built from the parent BusinessStatusFragment's component, and the presenter is taken
 * from the retained object provider so it can outlive the fragment instance. The screen has a link
 * text whose links download files through the system DownloadManager, and it has two option views
 * and a continue button. Presenter effects are handled in handleResultRequest, where a store link
 * opens through an intent with a fallback.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.android

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.businessStatusImpl.R
import com.zalmefen.businessStatusImpl.android.BusinessStatusFragment
import com.zalmefen.businessStatusImpl.databinding.FragmentRalriDexBinding
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexController
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexEffect
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexPresenter
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexView
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setTextWithLinks
import com.zalmefen.utils.setVisible
import actions.ViewAction
import intents.startActivityWithFallback
import javax.inject.Inject
import selectiondi.RetainObjectProvider

class RalriDexFragment :
    BaseMvpFragment(),
    RalriDexView {

    @Inject
    public override lateinit var controller: RalriDexController

    override lateinit var presenter: RalriDexPresenter

    @Inject
    lateinit var retainObjectProvider: RetainObjectProvider

    private val binding: FragmentRalriDexBinding by viewBindingDelegate(FragmentRalriDexBinding::bind)

    private fun initDependencies() {
        // The cast assumes this fragment is always hosted inside BusinessStatusFragment and throws
        // ClassCastException otherwise.
        val parentFragment = parentFragment as BusinessStatusFragment
        RalriDexComponentFactory
            .get(this, parentFragment.component)
            .component
            .inject(this)
        // This must run after inject, because retainObjectProvider is only set by the injection
        // above.
        presenter = retainObjectProvider.getRetainedObject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller and presenter are already set when
        // the base fragment's onCreate executes.
        initDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_status_confirmation_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A tapped link is downloaded through the system download manager
            linkText.setTextWithLinks(
                getString(R.string.status_confirmation_selection_link),
                { url ->
                    val downloadManager =
                        requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                    // Each tapped URL becomes one enqueued download request, and the id returned
                    // by enqueue is not kept.
                    DownloadManager
                        .Request(Uri.parse(url))
                        .apply {
                            // The system notification stays visible during the download and after
                            // it finishes.
                            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            setVisibleInDownloadsUi(false)
                        }
                        .also(downloadManager::enqueue)
                },
                LinkStyle(
                    LinkStyle.LinkType.NORMAL,
                    ContextCompat.getColor(requireContext(), R.color.link)
                )
            )
            // The continue button and the two options each call a different controller method, so
            // each click follows a separate path.
            continueButton.setOnClickListener { controller.onUrPersonClick() }

            firstOption.setOnClickListener { controller.onSelfEmployedClick() }

            secondOption.setOnClickListener { controller.onStatusSelfEmployedClick() }
        }
    }

    override fun handleResultRequest(effect: ViewAction) {
        // Effects of any other type are ignored here.
        if (effect is RalriDexEffect) {
            when (effect) {
                is RalriDexEffect.OpenStoreLink -> {
                    val marketIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(NavigationConst.ConstantUrls.MARKET_LINK_SELF_EMPLOYED.url)
                    )
                    val playStoreIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(NavigationConst.ConstantUrls.PLAY_STORE_LINK_SELF_EMPLOYED.url)
                    )
                    // The market-scheme intent is passed first and the Play Store web intent
                    // second, as the fallback.
                    startActivityWithFallback(marketIntent, playStoreIntent)
                }
            }.exhaustive
        }
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.firstOption.setEnabled(enabled)
    }

    /**
     * This method and showDefaultComment both write the same comment field on firstOption, so the
     * later call decides which text is shown.
     */
    override fun showAlternativeComment() {
        binding.firstOption.comment = getString(R.string.status_confirmation_selection_alternative_comment)
    }

    override fun showDefaultComment() {
        binding.firstOption.comment = getString(R.string.status_confirmation_selection_default_comment)
    }

    override fun setLinkVisible(visible: Boolean) {
        binding.linkText.setVisible(visible)
    }

    /**
     * Both options are shown or hidden together. The link text and the continue button are not
     * affected.
     */
    override fun setButtonsVisible(visible: Boolean) {
        binding.firstOption.setVisible(visible)
        binding.secondOption.setVisible(visible)
    }

    /**
     * These accessors give other code access to the injected controller and the retained
     * presenter.
     */
    fun provideController(): RalriDexController =
        controller

    fun providePresenter(): RalriDexPresenter =
        presenter

    companion object {

        fun newInstance(): RalriDexFragment =
            RalriDexFragment()
    }
}
