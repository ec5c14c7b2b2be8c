/*
 * Declares what binding the templates-list screen needs: a presenter factory and an injection step
 * for its fragment.
 */
package app.ralvavel

import com.zalmefen.addOfferImpl.pages.templatesList.android.DrareRiaFragment
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaPresenterFactory

interface DrareRiaBinding {

    val presenterFactory: DrareRiaPresenterFactory

    fun bind(fragment: DrareRiaFragment)
}
