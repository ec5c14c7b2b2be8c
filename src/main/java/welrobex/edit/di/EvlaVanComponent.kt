/*
 * Declares an injection component that exposes the presenter factory and fills a fragment's
 * fields, built from the app component plus an EvlaVanModule.
 */
package welrobex.edit.di

import app.di2.AppComponent
import com.zalmefen.drareRiaImpl.edit.android.EvlaVanFragment
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanPresenterFactory

interface EvlaVanComponent {

    fun getPresenter(): EvlaVanPresenterFactory

    fun injectFragment(fragment: EvlaVanFragment)

    interface Factory {
        fun create(component: AppComponent, module: EvlaVanModule): EvlaVanComponent
    }
}
