// Written for verification-camera (the vendored SNS SDK's applicant-data view model has no file; from its screen,
// SNSApplicantDataDocumentFragment): the fields the document's step asks (standard by name, custom by key) with the
// data the applicant has stored, the countries and genders to choose from, the phone masks; Continue checks that each
// required field is filled and the phone fits, then stores the data on the SDK's server.
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.FieldName
import com.ixrevan.sns.core.data.model.remote.Mask
import fields.UserInfoSaver
import kotlinx.coroutines.launch
import phone.PhoneInputHelper
import resources.Labels

/**
 * The init coroutine loads everything on viewModelScope and publishes it through LiveData. submit
 * saves only once that load has set the applicant, because it returns early while applicant is
 * null.
 */
class SNSApplicantDataDocumentViewModel(private val serviceLocator: ServiceLocator, private val document: Document?) : ViewModel() {

    /**
     * Holds one field's current text, paired with how it is saved: UserInfoSaver.Field for a
     * standard name, UserInfoSaver.CustomField for a key.
     */
    class FieldValue(val field: UserInfoSaver, val value: String)

    /**
     * errorRes is a Labels string resource: requiredError or phoneError.
     */
    class FieldError(val field: UserInfoSaver, val errorRes: Int)

    val countries = MutableLiveData<Map<String, String>>()
    val genders = MutableLiveData<Map<String, String>>()
    /**
     * The screen starts loading and disabled. Init flips both flags once the fields are set, and
     * submit flips them back while it saves.
     */
    val isLoading = MutableLiveData(true)
    val isEnabled = MutableLiveData(false)
    val fields = MutableLiveData<List<FieldValue>>()
    val fieldErrors = MutableLiveData<List<FieldError>>()

    var phoneConfig: PhoneInputHelper.PhoneCodeConfig? = null
        private set

    /** The applicant's country: the phone field's code starts from it. */
    var defaultCountryCode: String? = null
        private set

    private var applicant: Applicant? = null
    /**
     * Starts true, so a phone counts as valid until the view reports otherwise through
     * setPhoneValid.
     */
    private var phoneValid = true

    init {
        viewModelScope.launch {
            val repository = serviceLocator.commonRepository
            val config = repository.getConfig(serviceLocator.flowName)
            val applicant = repository.getApplicant(config.applicantId).also { this@SNSApplicantDataDocumentViewModel.applicant = it }
            val gson = serviceLocator.gson
            // Each phoneMasks entry goes through a Gson tree to turn the dictionary's untyped
            // value into a Mask. With no phoneMasks entry, phoneConfig stays null.
            phoneConfig = config.dictionaries?.get("phoneMasks")?.let { masks ->
                PhoneInputHelper.PhoneCodeConfig(masks.mapValues { gson.fromJson(gson.toJsonTree(it.value), Mask::class.java) })
            }
            defaultCountryCode = applicant.info?.country
            // A missing dictionary gives an empty map, not null.
            countries.value = config.dictionaries?.get("countries")?.mapValues { it.value.toString() }.orEmpty()
            genders.value = config.dictionaries?.get("genders")?.mapValues { it.value.toString() }.orEmpty()
            // The document's own fields come first. Otherwise the code uses the fields of the
            // applicant's first required document with the same type, or none. With a null
            // document, it matches a required document whose type is null.
            val asked = document?.fields ?: applicant.requiredDocuments.firstOrNull { it.type == document?.type }?.fields.orEmpty()
            val stored = applicant.info?.data.orEmpty()
            fields.value = asked.map { field ->
                val name = FieldName.of(field.name)
                // A known FieldName without a custom title makes a standard field. An unknown
                // name, or any custom title, makes a custom field keyed by the raw name and titled
                // by customTitle, or by the name.
                if (name != null && field.customTitle == null) {
                    // With nothing stored, only the country field falls back to the applicant's
                    // country. For example, no stored "country" and info.country "DE" gives "DE",
                    // while other standard fields start empty.
                    FieldValue(UserInfoSaver.Field(name, field.required), stored[field.name] ?: applicant.info?.country.takeIf { name == FieldName.country }.orEmpty())
                } else {
                    FieldValue(UserInfoSaver.CustomField(field.name, field.customTitle ?: field.name, field.required), stored[field.name].orEmpty())
                }
            }
            isLoading.value = false
            isEnabled.value = true
        }
    }

    fun setPhoneValid(valid: Boolean) {
        phoneValid = valid
    }

    fun submit(values: Sequence<FieldValue>) {
        val list = values.toList()
        // Each value yields at most one error, and the required check runs first. A blank required
        // phone reports requiredError, not phoneError. A non-blank phone reports phoneError only
        // when the view last said it was invalid.
        val errors = list.mapNotNull {
            when {
                it.field.isRequired && it.value.isBlank() -> FieldError(it.field, Labels.requiredError)
                (it.field as? UserInfoSaver.Field)?.fieldName == FieldName.phone && it.value.isNotBlank() && !phoneValid ->
                    FieldError(it.field, Labels.phoneError)
                else -> null
            }
        }
        // Errors are published before the applicant check, so a submit during loading still shows
        // them but saves nothing.
        fieldErrors.value = errors
        val applicantId = applicant?.id ?: return
        if (errors.isNotEmpty()) return
        isLoading.value = true
        isEnabled.value = false
        viewModelScope.launch {
            // Standard fields are saved under their FieldName's value and custom fields under
            // their key. If two entries share a key, the later value wins.
            val data = list.associate { ((it.field as? UserInfoSaver.Field)?.fieldName?.value ?: (it.field as UserInfoSaver.CustomField).key) to it.value }
            // The returned applicant replaces the stored one. The two flags below are reset only
            // when this update returns.
            applicant = serviceLocator.applicantRepository.updateApplicantData(applicantId, data)
            isLoading.value = false
            isEnabled.value = true
        }
    }
}

class SNSApplicantDataDocumentViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    private val args: Bundle?,
) : ViewModelProvider.Factory {
    /**
     * The document comes from the "ARGS_DOCUMENT" argument. Missing arguments give a null
     * document, and init then falls back to the applicant's required documents.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        SNSApplicantDataDocumentViewModel(serviceLocator, args?.getParcelable("ARGS_DOCUMENT")) as T
}
