/*
 * Declares what the QuariRa graph exposes: injection into QuariRaFragment and the presenter
 * factory. ComponentFactory builds it from a QuariRaModule, which must exist first.
 */
package app.quarira

import com.zalmefen.torteDor.pages.list.pages.recommended.android.QuariRaFragment
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaPresenterFactory

internal interface QuariRaComponent {

    fun inject(fragment: QuariRaFragment)

    fun getPresenterFactory(): QuariRaPresenterFactory

    interface ComponentFactory {

        fun create(module: QuariRaModule): QuariRaComponent
    }
}
