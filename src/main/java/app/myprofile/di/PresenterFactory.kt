/*
 * Builds a profile presenter for a given fragment and Android context, which callers supply at
 * creation time.
 */
package app.myprofile.di

import android.content.Context
import com.zalmefen.myProfileImpl.android.MyProfileFragment
import com.zalmefen.myProfileImpl.presentation.MyProfilePresenter

internal interface PresenterFactory {
    fun createPresenter(
        fragment: MyProfileFragment,
        context: Context
    ) : MyProfilePresenter
}
