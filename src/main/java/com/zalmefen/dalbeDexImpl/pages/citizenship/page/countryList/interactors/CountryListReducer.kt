/*
 * Builds the country-list screen state from two stored values, each read under the shared data
 * lock: the saved country list with its search query, and the citizenship check that holds the
 * selected country. Each read takes and releases the lock on its own, and the finally blocks
 * release it even when a read throws. Countries whose name contains the query are kept, and the
 * one matching the selected id is moved to the front; with no saved list the result is Empty.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors

import citizenship.CitizenshipCheckRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import country.YoudoCountry
import countries.CountryRepository

class CountryListReducer(
    private val dataLocker: DataLocker,
    private val repository: CountryRepository,
    private val citizenshipCheckRepository: CitizenshipCheckRepository
) : BaseReducer<CountryListReducer.State>(
) {

    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val countryList = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            countryList
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // With no saved list there is nothing to show, so the citizenship check is never read.
        if (data == null) return State.Empty

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val citizenshipCheck = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val check = citizenshipCheckRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            check
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The match is case-sensitive and an empty query keeps every country; for example, query
        // "an" keeps "Japan" but drops "Andorra", whose only "An" is capitalised.
        val countries = data.countries
            .filter { it.name.contains(data.query) }
            .fold(mutableListOf<State.Success.Country>()) { acc, next ->
                val selected = citizenshipCheck?.selectedCountry?.id == next.id

                // The selected country goes to the top of the list
                if (selected)
                    // Putting it at index 0 moves only the match to the front; the others stay in
                    // their filtered order.
                    acc.add(0, next.createCountryItem(isSelected = true))
                else acc.add(next.createCountryItem(isSelected = false))

                acc
            }

        return State.Success(countries = countries, searchQuery = data.query)
    }

    /**
     * Copies a stored country into a list item, adding the selection flag that the stored country
     * lacks.
     */
    private fun YoudoCountry.createCountryItem(isSelected: Boolean): State.Success.Country {
        return State.Success.Country(
            id = id,
            name = name,
            isSelected = isSelected
        )
    }

    /**
     * Success carries the query back so the screen can show the text it filtered by; Empty means
     * no list has been saved yet.
     */
    sealed class State {
        data class Success(
            val countries: List<Country>,
            val searchQuery: String
        ) : com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.CountryListReducer.State() {

            data class Country(
                val id: Long,
                val name: String,
                val isSelected: Boolean
            )
        }

        data object Empty : State()
    }
}
