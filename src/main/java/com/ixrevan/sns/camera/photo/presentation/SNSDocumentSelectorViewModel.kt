// Written for verification-camera (the vendored SNS SDK's document selector view model has no file; from its screen,
// SNSDocumentSelectorActivity): the countries the applicant may choose, the one chosen (their own, the host's preset or
// where the device is), the document types the applicant may give for the chosen country and the screen's document
// group, and the final pick (the country and the type). Built on the SDK's CountriesUseCase and DocumentsUseCase.
package com.ixrevan.sns.camera.photo.presentation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.listener.CountryPicker
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.domain.CountriesResult
import com.ixrevan.sns.core.domain.CountriesUseCase
import com.ixrevan.sns.core.domain.DocumentsUseCase
import com.ixrevan.sns.core.presentation.base.Resource
import kotlinx.coroutines.launch
import models.DocumentKey

class SNSDocumentSelectorViewModel(
    private val serviceLocator: ServiceLocator,
    private val applicant: Applicant?,
    private val documentType: String?,
) : ViewModel() {

    val resource = MutableLiveData<Resource>()

    /** The countries loaded, with the one chosen for the applicant (null when none). */
    val documentSelection = MutableLiveData<CountriesResult?>()

    val countrySelectorVisible = MutableLiveData<Boolean>()

    internal val documentsLoaded = MutableLiveData<DocumentsUseCase.Result>()

    /** The country and document type picked. */
    val finalSelection = MutableLiveData<Pair<String, DocumentKey>?>()

    private var countries: Map<String, String> = emptyMap()
    private var selectedCountry: String? = null

    init {
        viewModelScope.launch {
            CountriesUseCase(serviceLocator.commonRepository, serviceLocator.gson, serviceLocator.flowName)()
                .onSuccess {
                    countries = it.countries.orEmpty()
                    selectedCountry = it.selectedCountry
                    documentSelection.value = it
                }
                .onFailure { resource.value = Resource(it as? Exception ?: Exception(it)) }
        }
    }

    fun currentSelection(): CountryPicker.ListenerItem? =
        selectedCountry?.let { CountryPicker.ListenerItem(it, countries[it] ?: it) }

    fun countryItems(): List<CountryPicker.ListenerItem> = countries.map { CountryPicker.ListenerItem(it.key, it.value) }

    fun onCountrySelectorClicked() {
        countrySelectorVisible.value = true
    }

    fun onCountryDismissed() {
        countrySelectorVisible.value = false
    }

    /** The country is chosen: the document types it offers the applicant are loaded. */
    fun saveSelection(item: CountryPicker.ListenerItem) {
        selectedCountry = item.code
        countrySelectorVisible.value = false
        viewModelScope.launch {
            try {
                documentsLoaded.value = DocumentsUseCase(serviceLocator).run(DocumentsUseCase.Params(item.code, applicant, documentType))
            } catch (e: Exception) {
                resource.value = Resource(e)
            }
        }
    }

    fun onDocumentClicked(type: String) {
        val country = documentsLoaded.value?.currentCountryKey ?: selectedCountry ?: return
        finalSelection.value = country to DocumentKey(type)
    }

    /** A link of the footer was tapped: it opens as the SDK's links do, outside the screen. */
    fun onLinkClicked(url: String) {
        linkClicked.value = url
    }

    val linkClicked = MutableLiveData<String>()
}

class SNSDocumentSelectorViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    private val args: Bundle?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        SNSDocumentSelectorViewModel(
            serviceLocator,
            args?.getParcelable("extra_applicant"),
            args?.getString("extra_document_type"),
        ) as T
}
