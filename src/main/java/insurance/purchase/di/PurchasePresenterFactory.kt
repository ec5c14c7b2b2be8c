/*
 * Builds a PurchaseProgressPresenter for a given PurchaseFragment; InsurancePurchaseModule
 * supplies the implementation.
 */
package insurance.purchase.di

import com.zalmefen.insuranceImpl.purchase.android.PurchaseFragment
import com.zalmefen.insuranceImpl.purchase.presentation.PurchaseProgressPresenter

interface PurchasePresenterFactory {

    fun createPresenter(fragment: PurchaseFragment): PurchaseProgressPresenter
}
