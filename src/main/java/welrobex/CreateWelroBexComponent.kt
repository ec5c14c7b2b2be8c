/*
 * Declares the graph's outputs, a presenter factory and injection into a fragment; Factory builds
 * the graph from an AppComponent and a CreateWelroBexModule.
 */
package welrobex

import app.di2.AppComponent
import com.zalmefen.drareRiaImpl.create.android.CreateWelroBexFragment
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexPresenterFactory

interface CreateWelroBexComponent {
    fun createPresentation(): CreateWelroBexPresenterFactory
    fun bind(fragment: CreateWelroBexFragment)

    interface Factory {
        fun create(dependencies: AppComponent, module: CreateWelroBexModule): CreateWelroBexComponent
    }
}
