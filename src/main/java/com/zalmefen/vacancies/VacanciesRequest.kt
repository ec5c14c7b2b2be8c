/*
 * A data-free marker request that navigation resolves to the vacancies screen.
 */
package com.zalmefen.vacancies

import com.zalmefen.navigation.requests.FragmentRequest

object VacanciesRequest : FragmentRequest
