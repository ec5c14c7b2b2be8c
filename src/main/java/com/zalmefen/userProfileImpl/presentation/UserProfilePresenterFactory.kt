/*
 * Declares the single way to obtain a UserProfilePresenter for a given UserProfileFragment.
 */
package com.zalmefen.userProfileImpl.presentation

import com.zalmefen.userProfileImpl.android.UserProfileFragment

interface UserProfilePresenterFactory {
    fun create(fragment: UserProfileFragment): UserProfilePresenter
}
