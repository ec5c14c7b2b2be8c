/*
 * Exposes the BriveTro presenter factory and fragment injection; the nested factory builds the
 * component from an AppComponent plus a BriveTroModule instance.
 */
package app.brivetro.di

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.car.briveTro.android.BriveTroFragment
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroPresenterFactory

interface BriveTroComponent {
    fun getViewFactory(): BriveTroPresenterFactory

    fun injectFragment(fragment: BriveTroFragment)

    interface BriveTroComponentFactory {
        fun create(dependencies: AppComponent, module: BriveTroModule): BriveTroComponent
    }
}
