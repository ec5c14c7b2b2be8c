/*
 * Observes CountryListReducer state and renders it on CountryListView. Progress changes toggle the
 * progress indicator. Success maps countries to view items and sets the clear button. Empty leaves
 * the view unchanged.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.CountryListReducer
import presentation.observer.ReducerObserver

class CountryListPresenter(
    private val citizenshipCheckView: CountryListView,
    reducer: CountryListReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<CountryListReducer.State>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {
    override fun onProgressChanged(isProgress: Boolean) {
        citizenshipCheckView.setProgressVisible(isVisible = isProgress)
    }

    override fun onFirstResult(result: CountryListReducer.State, isFirstUpdate: Boolean) {
        when (result) {
            is CountryListReducer.State.Success -> {
                // Copies only the id, name and selection flag that the view needs into each row.
                citizenshipCheckView.showCountries(result.countries.map {
                    CountryListView.CountryItem(
                        id = it.id,
                        name = it.name,
                        isSelected = it.isSelected
                    )
                })
                // The clear button shows only for a non-empty query. For example, it hides once
                // onClearButtonClicked resets the query to "".
                citizenshipCheckView.setClearButtonVisible(result.searchQuery.isNotEmpty())
                // The query text is written to the field only on the first update, so later
                // results never rewrite what is typed.
                if (isFirstUpdate) {
                    citizenshipCheckView.showSearchQuery(result.searchQuery)
                }
            }
            CountryListReducer.State.Empty -> Unit
        }
    }
}
