/*
 * Component contract for the purchase screen: create builds an injector from a job, the purchase
 * request and app dependencies, and inject fills a PurchaseFragment.
 */
package insurance.purchase.di

import app.di2.AppComponent
import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.insuranceImpl.purchase.android.PurchaseFragment
import kotlinx.coroutines.Job

interface PurchaseFragmentInjector {

    fun inject(fragment: PurchaseFragment)

    interface PurchaseInjectorFactory {

        fun create(job: Job, request: InsurancePurchaseRequest, appDependencies: AppComponent): PurchaseFragmentInjector
    }
}
