/*
 * Declares how a PersonalInformationPresenter is built from its hosting
 * PersonalInformationFragment.
 */
package com.zalmefen.personalInformationImpl.presentation

import com.zalmefen.personalInformationImpl.android.PersonalInformationFragment

interface PersonalInformationPresenterFactory {
    fun create(fragment: PersonalInformationFragment): PersonalInformationPresenter
}
