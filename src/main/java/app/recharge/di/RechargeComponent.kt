/*
 * Describes the recharge-screen dependency graph. A factory builds it from app-wide and legacy
 * dependencies, the recharge request and a coroutine Job. The component injects RechargeFragment
 * and creates child components for payment methods and web payment from their modules.
 */
package app.recharge.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.rechargeImpl.android.RechargeFragment
import kotlinx.coroutines.Job
import recharge.methods.factories.PaymentMethodsComponent
import recharge.methods.factories.PaymentMethodsModule
import recharge.webpayment.factories.WebPaymentComponent
import recharge.webpayment.factories.WebPaymentModule

interface RechargeComponent {
  interface Factory {
    fun create(
      appDependencies: AppComponent,
      legacyDependencies: FcmDependencies,
      givenParams: RechargeAccountRequest,
      dependencies: Dependencies
    ): RechargeComponent
  }

  /**
   * Carries the Job as one dependency, and RechargeComponentModule adds it to the background
   * dispatcher.
   */
  data class Dependencies(val job: Job)

  fun inject(fragment: RechargeFragment)

  fun createRechargeModule(rechargeModule: PaymentMethodsModule): PaymentMethodsComponent

  fun createRechargeDetailsModule(rechargeDetailsModule: WebPaymentModule): WebPaymentComponent
}
