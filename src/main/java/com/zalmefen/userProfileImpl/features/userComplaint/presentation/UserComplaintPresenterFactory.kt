/*
 * Builds a UserComplaintPresenter for a given UserComplaintFragment.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.presentation

import com.zalmefen.userProfileImpl.features.userComplaint.android.UserComplaintFragment

interface UserComplaintPresenterFactory {
    fun createPresenter(fragment: UserComplaintFragment): UserComplaintPresenter
}
