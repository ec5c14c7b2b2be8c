/*
 * Declares the complaint screen's component contract: a Factory builds it from a
 * UserComplaintModule and the app-wide AppComponent, and the result exposes the presenter factory
 * and injects UserComplaintFragment.
 */
package app.complaint.di

import app.di2.AppComponent
import com.zalmefen.userProfileImpl.features.userComplaint.android.UserComplaintFragment
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintPresenterFactory

interface UserComplaintComponent {

    val controller: UserComplaintPresenterFactory

    fun inject(fragment: UserComplaintFragment)

    interface Factory {
        fun create(module: UserComplaintModule,
                   appDependencies: AppComponent): UserComplaintComponent
    }
}
