/*
 * Declares injection into the template-edit fragment and access to the presenter factory that the
 * module builds.
 */
package addoffer.templateedit.di

import com.zalmefen.addOfferImpl.pages.templateEdit.android.EvlaVanFragment
import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanPresenterFactory

interface EvlaVanComponent {
    fun inject(fragment: EvlaVanFragment)
    fun getPresenterFactory(): EvlaVanPresenterFactory
}
