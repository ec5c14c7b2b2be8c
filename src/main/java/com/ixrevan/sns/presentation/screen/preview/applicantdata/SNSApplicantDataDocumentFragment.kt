/*
 * Builds an editable applicant-data form from the field list the view model publishes and submits
 * the entered values back to it. Each field descriptor gets a matching widget: a gender picker, a
 * country picker, a date picker, a phone input or a text input. The descriptor is stored as the
 * widget's tag, and that tag is how values are read back, errors are matched and saved state is
 * keyed. Gender and country widgets show display labels, while stored and submitted values are
 * keys, translated through the `genders` and `countries` maps. Those maps come from view model
 * observers and must be filled before the field list is rebuilt, or preselected values show as
 * empty.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.analytics.trackClick
import com.ixrevan.sns.core.common.PreviewHost
import com.ixrevan.sns.core.common.getStringByKey
import com.ixrevan.sns.core.common.getStringIdentifier
import com.ixrevan.sns.core.common.hideKeyboard
import com.ixrevan.sns.core.common.setChildrenEnabled
import com.ixrevan.sns.core.common.toFieldLabel
import com.ixrevan.sns.core.data.listener.CitySaver
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.FieldName
import com.ixrevan.sns.core.widget.DateFieldView
import com.ixrevan.sns.core.widget.FieldView
import com.ixrevan.sns.core.widget.GenderFieldView
import com.ixrevan.sns.core.widget.PhoneFieldView
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView
import com.ixrevan.sns.core.widget.TextFieldView
import com.ixrevan.sns.presentation.screen.preview.BasePreviewFragment
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.FieldValue
import fields.UserInfoSaver
import phone.PhoneInputHelper
import resources.ItemViewType
import resources.Labels
import resources.ViewIds
import java.text.Collator
import java.util.Calendar
import java.util.Collections

class SNSApplicantDataDocumentFragment : BasePreviewFragment<SNSApplicantDataDocumentViewModel>() {

    /**
     * The factory receives this fragment's arguments, which `newInstance` fills with the document
     * under "ARGS_DOCUMENT".
     */
    private val _viewModel: SNSApplicantDataDocumentViewModel by viewModels { SNSApplicantDataDocumentViewModelFactory(this, serviceLocator, arguments) }

    override fun getViewModel() = _viewModel

    /**
     * Maps a gender key to its display label. It stays empty until the view model's `genders`
     * LiveData first emits.
     */
    private var genders: Map<String, String> = emptyMap()

    /**
     * Maps a country key to its display label. The three country fields and their read-back all
     * use this map.
     */
    private var countries: Map<String, String> = emptyMap()

    override fun getLayoutId(): Int = ItemViewType.applicantData

    /**
     * Writes each field's value to the bundle in key form, under the field name or the custom key.
     * `onViewCreated` later reads these entries back with the same key rule.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fieldsContainer?.children?.forEach { view ->
            (view as? FieldView)?.let { fieldView ->
                fieldView.toFieldValue()?.let {
                    val key = (it.field as? UserInfoSaver.Field)?.fieldName?.value ?: (it.field as? UserInfoSaver.CustomField)?.key
                    outState.putString(key, it.value)
                }
            }
        }
    }

    /**
     * Custom fields are always plain text inputs. For key "abc", the label resource looked up is
     * "sns_data_custom_field_abc", and an empty lookup falls back to the field's title.
     */
    private fun createCustomFieldView(field: UserInfoSaver.CustomField, context: Context, prevValue: String): TextFieldView {
        return TextFieldView(context).apply {
            // A localized label from resources wins over the title sent with the field
            val customLabel = context.getStringByKey(String.format("sns_data_custom_field_%s", field.key)).takeIf { it.isNotEmpty() } ?: field.title
            setLabel(customLabel.toFieldLabel(context, field.isRequired))
            tag = field
            hint = localizedString(if (field.isRequired) Labels.requiredHint else Labels.optionalHint)
            value = prevValue
        }
    }

    /**
     * Picks a widget by field name, then applies the shared label, tag and hint. Names not listed
     * get an unconfigured text input.
     */
    private fun createFieldView(field: UserInfoSaver.Field, context: Context, prevValue: String): FieldView {
        val view = when (field.fieldName) {
            FieldName.gender -> {
                GenderFieldView(context).apply {
                    // The labels are sorted with the SDK locale's collation rules, so the order
                    // follows that language's alphabet rather than raw character codes.
                    val collator = Collator.getInstance(SNSMobileSDK.locale)
                    val items = genders.values.toMutableList()
                    Collections.sort(items, collator)
                    setItems(items.toTypedArray())
                    // `prevValue` is a gender key, so it is shown as its label. A key that is
                    // missing from the map shows an empty field.
                    value = genders[prevValue] ?: ""
                }
            }

            FieldName.nationality, FieldName.countryOfBirth, FieldName.country -> {
                SNSApplicantDataSelectionCountryFieldView(context).apply {
                    setItems(CitySaver.Country.fromMap(countries))
                    value = countries[prevValue] ?: ""
                }
            }

            FieldName.dob -> {
                DateFieldView(context).apply {
                    // The cutoff is this moment minus one day. Dates past that point cannot be
                    // picked.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, -1)
                    val calendarConstraints = CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.before(calendar.timeInMillis)).build()
                    setConstraints(calendarConstraints)
                    value = prevValue
                }
            }

            FieldName.phone -> {
                PhoneFieldView(context).apply {
                    val phoneCodeConfig = viewModel.phoneConfig
                    // `codes` is null until countries have been loaded. If it is null, or the
                    // phone config is missing, the helper is never bound and phone validity is not
                    // reported.
                    val codes = viewModel.countries.value?.map { CitySaver.Country(it.key, it.value) }

                    if (codes != null && phoneCodeConfig != null) {
                        // Preselect the country whose dialing code the previous value contains, else the default country
                        val findByInitPhone = phoneCodeConfig.masks?.entries?.find { prevValue.contains("+${it.value.countryCode ?: "-1"}") }
                        val defItem = codes.firstOrNull { it.code == findByInitPhone?.key }
                            ?: viewModel.defaultCountryCode?.let { countryCode -> codes.firstOrNull { it.code == countryCode } }

                        val phoneInputHelper = PhoneInputHelper(phoneCodeConfig, field.fieldName.value, object : PhoneInputHelper.Listener {
                            override fun onValidationChanged(valid: Boolean, isTextChanged: Boolean) {
                                // For an optional field, any text change is reported as valid even
                                // when the number fails validation. A required field is valid only
                                // when the helper says so.
                                viewModel.setPhoneValid((!field.isRequired && isTextChanged) || valid)
                            }
                        })

                        phoneInputHelper.bind(phoneInputLayout, codes, defItem)
                        // Reports the starting validity right away, so the view model has a state
                        // before the user types.
                        viewModel.setPhoneValid(phoneInputHelper.isValid())
                    }

                    value = prevValue
                }
            }

            FieldName.email -> TextFieldView(context).apply {
                // Shows an email-oriented keyboard.
                editText?.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
                value = prevValue
            }

            FieldName.firstName, FieldName.middleName, FieldName.lastName -> TextFieldView(context).apply {
                editText?.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT
                value = prevValue
            }

            FieldName.state, FieldName.street, FieldName.subStreet, FieldName.town,
            FieldName.stateOfBirth, FieldName.placeOfBirth, FieldName.postCode, FieldName.tin -> {
                TextFieldView(context).apply {
                    editText?.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT
                    value = prevValue
                }
            }

            FieldName.legalName -> {
                TextFieldView(context).apply {
                    editText?.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT
                    value = prevValue
                }
            }

            else -> TextFieldView(context).apply {
                value = prevValue
            }
        }

        // `getStringIdentifier` yields 0 when no resource exists. In that case the label falls
        // back to the raw field name.
        val customTitle = context.getStringIdentifier(String.format("sns_data_field_%s", field.fieldName.value))
        view.setLabel((customTitle.takeIf { it != 0 }?.let { this.localizedString(it) } ?: field.fieldName.value).toFieldLabel(context, field.isRequired))
        // The tag is the link that `toFieldValue` and the error observer use to find this widget's
        // field.
        view.tag = field
        view.hint = localizedString(if (field.isRequired) Labels.requiredHint else Labels.optionalHint)
        return view
    }

    /**
     * Reverses the label mapping. A gender or country label with no matching map entry yields an
     * empty string. A view without a recognised tag yields null and is skipped by callers.
     */
    private fun FieldView.toFieldValue(): FieldValue? {
        return when {
            this.tag is UserInfoSaver.Field -> {
                val f = this.tag as UserInfoSaver.Field
                when (f.fieldName) {
                    FieldName.gender -> {
                        FieldValue(f, genders.entries.firstOrNull { it.value == value }?.key ?: "")
                    }
                    FieldName.nationality, FieldName.countryOfBirth, FieldName.country -> {
                        FieldValue(f, countries.entries.firstOrNull { it.value == value }?.key ?: "")
                    }
                    else -> FieldValue(f, value)
                }
            }
            this.tag is UserInfoSaver.CustomField -> {
                FieldValue(this.tag as UserInfoSaver.CustomField, value)
            }
            else -> null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView?.text = localizedString(Labels.title)
        subtitleView?.text = localizedString(Labels.subtitle)

        submitButton?.text = localizedString(Labels.continueButton)
        submitButton?.setOnClickListener { onContinueClicked() }

        // The latest map replaces the previous one. Widgets that already exist keep the items they
        // were built with.
        viewModel.countries.observe(viewLifecycleOwner) {
            countries = it
        }

        viewModel.genders.observe(viewLifecycleOwner) {
            genders = it
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            (activity as? PreviewHost)?.showProgress(it)
        }

        viewModel.isEnabled.observe(viewLifecycleOwner) {
            // Enables or disables every field at once, for example while a submit is running.
            fieldsContainer?.setChildrenEnabled(it)
        }

        // Each emission discards all widgets and rebuilds them. `savedInstanceState` is the bundle
        // from view creation, so every rebuild prefers a saved value over the view model's value
        // for that key.
        viewModel.fields.observe(viewLifecycleOwner) { fieldValues ->
            fieldsContainer?.removeAllViews()
            fieldValues.forEachIndexed { index, fieldValue ->

                val prevValue = if (savedInstanceState != null) {
                    val key = (fieldValue.field as? UserInfoSaver.Field)?.fieldName?.value ?: (fieldValue.field as? UserInfoSaver.CustomField)?.key
                    savedInstanceState.getString(key) ?: fieldValue.value
                } else {
                    fieldValue.value
                }

                createView(fieldValue.field, requireContext(), prevValue).apply {
                    fieldsContainer?.let { container ->
                        // Focus the first field unless it opens a country picker
                        if (index == 0) {
                            // Country picker fields never take the initial focus.
                            if (this !is SNSApplicantDataSelectionCountryFieldView) {
                                this.editText?.requestFocus()
                            }
                        }

                        // The last field submits the form from the keyboard
                        if (index == fieldValues.size - 1) {
                            // The last field's keyboard action becomes "done", and it triggers the
                            // same submit path as the continue button.
                            editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                            setOnSubmitForm { submitValues() }
                        }

                        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }
            }

            // Hides any keyboard left open, even though the first field may have just requested
            // focus.
            requireActivity().currentFocus?.hideKeyboard()

            fieldsContainer?.let {
                // The optional SDK customizer restyles the fresh widgets after every rebuild.
                SNSMobileSDK.viewCustomizer?.customize(it)
            }
        }

        viewModel.fieldErrors.observe(viewLifecycleOwner) { errors ->
            errors.forEach { fieldError ->
                fieldsContainer?.children?.mapNotNull { it as? FieldView }?.firstOrNull { it.tag == fieldError.field }?.apply {
                    error = localizedString(fieldError.errorRes)
                }
            }

            // One dialog is shown per non-empty batch of errors, in addition to the inline
            // messages.
            if (errors.isNotEmpty()) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(localizedString(Labels.fieldsError))
                    .setPositiveButton(localizedString(Labels.ok)) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            }
        }
    }

    private fun submitValues() {
        fieldsContainer?.let { container ->
            viewModel.submit(container.children.mapNotNull { (it as FieldView).toFieldValue() })
        }
    }

    /**
     * Each access looks the view up again. It returns null before the view exists or after it is
     * destroyed.
     */
    private val submitButton: Button?
        get() = view?.findViewById(ViewIds.continueButton)

    private val subtitleView: TextView?
        get() = view?.findViewById(ViewIds.subtitle)

    private val titleView: TextView?
        get() = view?.findViewById(ViewIds.title)

    private val fieldsContainer: ViewGroup?
        get() = view?.findViewById(ViewIds.fieldsContainer)

    private fun onContinueClicked() {
        // The click is tracked before submitting, so it is recorded even if validation fails.
        analytics.trackClick(screen, Control.ContinueButton)
        submitValues()
    }

    private fun createView(it: UserInfoSaver, context: Context, prevValue: String): FieldView {
        // As an expression with no else branch, this `when` compiles only while these two subtypes
        // cover `UserInfoSaver`.
        return when (it) {
            is UserInfoSaver.Field -> createFieldView(it, context, prevValue)
            is UserInfoSaver.CustomField -> createCustomFieldView(it, context, prevValue)
        }
    }

    companion object {

        /**
         * Callers must create the fragment this way. The view model factory reads the document
         * from these arguments.
         */
        fun newInstance(document: Document): Fragment {
            val f = SNSApplicantDataDocumentFragment()
            val args = Bundle()
            args.putParcelable("ARGS_DOCUMENT", document)
            f.arguments = args
            return f
        }
    }
}
