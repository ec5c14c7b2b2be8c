/*
 * Exposes one accessor returning the GetAgreeCalreRenCategories interactor from the categories
 * package.
 */
package app.api

import com.zalmefen.network.interactors.categories.GetAgreeCalreRenCategories

interface CalreRenCategoryInteractors {
    fun getAgreeCalreRenCategories(): GetAgreeCalreRenCategories
}
