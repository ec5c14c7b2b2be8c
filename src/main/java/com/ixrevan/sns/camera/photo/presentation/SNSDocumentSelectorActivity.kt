/*
 * Lets the user pick a country and then an identity document type, and returns both to the caller.
 * The activity observes the view model's LiveData streams. documentSelection reapplies the saved
 * country and wires the selector, countrySelectorVisible opens the SDK country picker,
 * documentsLoaded rebuilds the document list, and finalSelection finishes the screen with
 * RESULT_OK. A country chosen through the picker callback or through a fragment result reaches
 * handleCountrySelected, which hands it to the view model. Text is looked up by keys built from
 * the document type, each paired with a "defaults" key.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.analytics.Screen
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.common.getLocalizedString
import com.ixrevan.sns.core.common.toFormattedText
import com.ixrevan.sns.core.common.setLinkClickListener
import com.ixrevan.sns.core.data.listener.CountryPicker
import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.listener.getIcon
import com.ixrevan.sns.core.domain.CountriesResult
import com.ixrevan.sns.core.presentation.BaseActivity
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.presentation.support.SNSSupportFragment
import com.ixrevan.sns.core.widget.SNSCountrySelectorView
import com.ixrevan.sns.core.widget.SNSDocumentItemView
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog
import androidx.transition.TransitionManager
import com.ixrevan.sns.core.data.model.Applicant as SNSApplicant
import models.DocumentKey as DocumentType

class SNSDocumentSelectorActivity : BaseActivity<SNSDocumentSelectorViewModel>() {

    override fun getLayoutId(): Int = R.layout.sns_activity_document_selector

    /**
     * Evaluated during construction, before onCreate runs, and kept for the life of this activity
     * instance.
     */
    private val screen: Screen = ScreenFactory.create(this)

    override fun getScreen(): Screen = screen

    /**
     * Created lazily on first access; the factory receives the intent extras, which is the bundle
     * built by createArguments when the caller used it.
     */
    private val _viewModel: SNSDocumentSelectorViewModel by viewModels {
        SNSDocumentSelectorViewModelFactory(this, getDependencies(), intent.extras)
    }

    override fun getViewModel() = _viewModel

    /**
     * Falls back to an empty string when the extra is missing, so keys then contain an empty
     * segment, such as sns_step__selector_country_prompt.
     */
    private val currentDocumentType
        get() = intent.getStringExtra(EXTRA_DOCUMENT_TYPE).orEmpty()

    /**
     * Each view getter calls findViewById on every access instead of caching, and yields null when
     * the layout lacks the id, so every use goes through a safe call.
     */
    private val countrySelector: SNSCountrySelectorView?
        get() = findViewById(R.id.sns_country_selector)

    private val promptView: TextView?
        get() = findViewById(R.id.sns_prompt)

    private val listEmpty: TextView?
        get() = findViewById(R.id.sns_list_empty)

    private val documentPromptView: TextView?
        get() = findViewById(R.id.sns_document_prompt)

    private val footerView: TextView?
        get() = findViewById(R.id.sns_footer)

    private val documentContainer: ViewGroup?
        get() = findViewById(R.id.sns_document_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prompt view
        promptView?.text = getLocalizedString(
            String.format("sns_step_%s_selector_country_prompt", currentDocumentType),
            String.format("sns_step_%s_selector_country_prompt", "defaults"),
        )

        countrySelector?.apply {
            setIconEnd(
                SNSMobileSDK.iconHandler.resolveIcon(this@SNSDocumentSelectorActivity, SNSIconHandler.SNSCommonIcons.MORE.iconName),
            )
        }

        // Clears the title before setupToolbar, so the toolbar shows no screen title unless
        // setupToolbar sets one.
        supportActionBar?.setTitle(null)
        setupToolbar()

        val footerHtml = getLocalizedString(
            String.format("sns_step_%s_selector_footerHtml", currentDocumentType),
            String.format("sns_step_%s_selector_footerHtml", "defaults"),
        ).takeIf { it.length > 0 }

        footerHtml?.let { html ->
            footerView?.apply {
                text = html.toFormattedText(this@SNSDocumentSelectorActivity)
                isVisible = true
                setLinkClickListener { viewModel.onLinkClicked(it) }
                // Without a LinkMovementMethod, link spans in the formatted text would not receive
                // clicks.
                movementMethod = LinkMovementMethod()
            }
        }

        viewModel.resource.observe(this, object : Observer<Resource> {
            override fun onChanged(value: Resource) {
                // The tag lookup stops repeated error emissions from stacking several support
                // fragments. The back-stack entry lets Back return to the selector.
                if (value?.error != null && supportFragmentManager.findFragmentByTag("SNSSupportFragment") == null) {
                    val f = SNSSupportFragment.newInstance()
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.sns_fragment_container, f, "SNSSupportFragment")
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
        })

        viewModel.documentSelection.observe(this) { result -> onDocumentSelectionChanged(result) }
        viewModel.countrySelectorVisible.observe(this) { show -> onCountrySelectorToggled(show) }
        viewModel.documentsLoaded.observe(this) { result -> onDocumentsLoaded(result.documents) }
        // A null selection is ignored, so only a non-null country and document pair closes the
        // screen.
        viewModel.finalSelection.observe(this) { selection ->
            if (selection != null) {
                val (country, doc) = selection
                finishWithSelection(country, doc)
            }
        }

        // Country chosen in the picker dialog is delivered as a fragment result
        supportFragmentManager.setFragmentResultListener(
            KEY_COUNTRY_SELECTOR_REQUEST,
            this,
        ) { _, bundle ->
            val item = bundle.getParcelable<Parcelable>(EXTRA_COUNTRY_SELECTOR_RESULT) as? SNSPickerDialog.Item
            if (item != null) {
                handleCountrySelected(CountryPicker.ListenerItem(item.id, item.title))
            }
        }

        // RESULT_CANCELED is set up front, so leaving by Back or any other path reports a cancel.
        // finishWithSelection overrides it with RESULT_OK.
        setResult(RESULT_CANCELED)
    }

    /**
     * Runs on every documentSelection emission. It reapplies the view model's current selection
     * (null clears the selector) and reattaches the click listener.
     */
    private fun setupViews() {
        updateSelection(viewModel.currentSelection())
        countrySelector?.let { countrySelectorView ->
            countrySelectorView.setOnClickListener { viewModel.onCountrySelectorClicked() }
        }
    }

    private fun handleCountrySelected(selectedItem: CountryPicker.ListenerItem) {
        // Reports the event with true here. onDocumentSelectionChanged reports the view model's
        // preselected country with false.
        SNSMobileSDK.eventListener?.onEvent(SNSEvent.DocumentSelected(selectedItem.code, true))

        updateSelection(selectedItem)
    }

    /**
     * A null item clears the title and start icon but does not call saveSelection, so the view
     * model keeps its previous selection.
     */
    fun updateSelection(item: CountryPicker.ListenerItem?) {
        if (item != null) {
            countrySelector?.setIconStart(item.getIcon(this))
            countrySelector?.title = item.title
            viewModel.saveSelection(item)
        } else {
            countrySelector?.title = null
            countrySelector?.setIconStart(null)
        }
    }

    private fun onCountrySelectorToggled(show: Boolean) {
        // Items are fetched on every emission, but the picker opens only when show is true; false
        // does nothing here.
        val items = viewModel.countryItems()
        if (show) {
            // The picker gets both a callback and the fragment-result keys, so a pick delivered
            // either way reaches handleCountrySelected.
            SNSMobileSDK.countryPicker.pickCountry(
                this,
                items,
                object : CountryPicker.Callback {
                    override fun onSelected(item: CountryPicker.ListenerItem) {
                        handleCountrySelected(item)
                    }

                    override fun onDismiss() {
                        viewModel.onCountryDismissed()
                    }
                },
                KEY_COUNTRY_SELECTOR_REQUEST,
                EXTRA_COUNTRY_SELECTOR_RESULT,
            )
        }
    }

    private fun onDocumentSelectionChanged(result: CountriesResult?) {
        result?.selectedCountry?.let { code ->
            SNSMobileSDK.eventListener?.onEvent(SNSEvent.DocumentSelected(code, false))
        }

        setupViews()
    }

    /**
     * Rebuilds the document list from scratch on each load. The empty message is hidden first and
     * shown again only in the empty branch.
     */
    private fun onDocumentsLoaded(type: List<DocumentType>) {
        listEmpty?.isVisible = false

        if (type.isNotEmpty()) {
            val documentPromptText = getLocalizedString(
                String.format("sns_step_%s_selector_iddoc_prompt", currentDocumentType),
                String.format("sns_step_%s_selector_iddoc_prompt", "defaults"),
            )
            if (documentPromptText.isNotEmpty()) {
                documentPromptView?.isVisible = true
                documentPromptView?.text = documentPromptText
            } else {
                documentPromptView?.isVisible = false
            }

            documentContainer?.apply {
                // The delayed transition starts before removeAllViews, so the removal and the new
                // rows animate as one change.
                TransitionManager.beginDelayedTransition(this)
                removeAllViews()

                type.forEach {
                    val name = it.value
                    // The localized name also depends on the country key from the dependencies, so
                    // the same document value can get a different title per country.
                    val title = DocumentType.localizedName(name, getDependencies().getCountryKey()).toFormattedText(this@SNSDocumentSelectorActivity)

                    // Add document type
                    SNSDocumentItemView(this@SNSDocumentSelectorActivity).apply {
                        tag = DocumentType.tagOf(name)
                        setTitle(title)
                        // The start icon key is "IdentityType/" followed by the document value,
                        // for example "IdentityType/PASSPORT" when the value is PASSPORT.
                        setIconStart(SNSMobileSDK.iconHandler.resolveIcon(this@SNSDocumentSelectorActivity, "IdentityType/$name"))

                        setIconEnd(SNSMobileSDK.iconHandler.resolveIcon(this@SNSDocumentSelectorActivity, SNSIconHandler.SNSCommonIcons.MORE.iconName))

                        setOnClickListener {
                            viewModel.onDocumentClicked(name)
                        }
                    }.also { addView(it) }
                }

                isVisible = true
            }
        } else {
            documentPromptView?.isVisible = false
            documentContainer?.apply {
                removeAllViews()
                isVisible = false
            }

            // The empty-list message appears only once a country title is shown, so an empty list
            // before any country is chosen shows nothing.
            if (countrySelector?.title?.isNotEmpty() == true) {
                val listIsEmpty = getLocalizedString(
                    String.format("sns_step_%s_selector_iddoc_listIsEmpty", currentDocumentType),
                    String.format("sns_step_%s_selector_iddoc_listIsEmpty", "defaults"),
                )
                if (listIsEmpty.isNotEmpty()) {
                    listEmpty?.text = listIsEmpty.toFormattedText(this@SNSDocumentSelectorActivity)
                    listEmpty?.isVisible = true
                }
            }
        }

        // Runs after both branches, so the customizer sees the container after every rebuild,
        // including its newly added rows.
        documentContainer?.also {
            SNSMobileSDK.viewCustomizer?.customize(it)
        }
    }

    /**
     * The caller reads the country and the document value under these two extra keys.
     */
    private fun finishWithSelection(country: String, type: DocumentType) {
        setResult(
            RESULT_OK,
            Intent()
                .putExtra("result_selected_country", country)
                .putExtra("result_selected_id_doc_type", type.value),
        )
        finish()
    }

    companion object {
        private const val EXTRA_DOCUMENT_TYPE = "extra_document_type"
        private const val KEY_COUNTRY_SELECTOR_REQUEST = "country_selector_request_key"
        private const val EXTRA_COUNTRY_SELECTOR_RESULT = "country_selector_result_key"

        /**
         * Builds the intent extras for this activity. The document type stored under
         * EXTRA_DOCUMENT_TYPE is what currentDocumentType later reads to build the string keys.
         */
        fun createArguments(
            session: SNSSession,
            applicant: SNSApplicant,
            documentType: String,
        ): Bundle = Bundle().apply {
            putParcelable("sns_extra_session", session)
            putParcelable("extra_applicant", applicant)
            putString(EXTRA_DOCUMENT_TYPE, documentType)
        }
    }

}
