/*
 * Contract for building a ReducerViewModel bound to a given GarleVelSuccessFragment.
 */
package garlevel.success.di

import com.zalmefen.finishTaskImpl.selroLio.page.success.android.GarleVelSuccessFragment
import controllers.ReducerViewModel

interface FragmentPresenterFactory {
    fun createPresenter(fragment: GarleVelSuccessFragment): ReducerViewModel
}
