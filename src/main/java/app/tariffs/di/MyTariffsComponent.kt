/*
 * Exposes injection into the My Tariffs fragment and supplies the factory that builds that
 * fragment's presenters.
 */
package app.tariffs.di

import com.zalmefen.tariffsImpl.pages.myTariffs.android.MyTariffsFragment
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsPresenterFactory

internal interface MyTariffsComponent {
    fun inject(fragment: MyTariffsFragment)
    fun getPresenterFactory(): MyTariffsPresenterFactory
}
