/*
 * Turns navigation requests into fragments. A VacanciesRequest gets a new VacanciesFragment, and
 * any other request type gets null.
 */
package com.zalmefen.vacanciesImpl

import androidx.fragment.app.Fragment
import com.zalmefen.navigation.requests.FragmentRequest
import com.zalmefen.vacancies.VacanciesRequest
import navigation.FragmentFactory

class VacanciesFragmentFactory : FragmentFactory {

    override fun createFragment(request: FragmentRequest): Fragment? {
        return when (request) {
            is VacanciesRequest -> VacanciesFragment.create()

            else -> null
        }
    }

}
