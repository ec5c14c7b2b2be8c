/*
 * Shows a payment confirmation screen built from a PaymentSuccessRequest carried as a serializable
 * intent extra. createIntent stores the request under the same key that extractRequest reads back,
 * and the request is parsed lazily on its first use in onCreate. The amount fills the message
 * text. Both the primary text click and the back press go through handleRedirect, which picks how
 * to leave from the request's redirect type.
 */
package com.zalmefen.cardpaymentImpl.pages.success.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.cardpayment.PaymentSuccessRequest
import app.ui.binding4.ListItemBinding
import com.zalmefen.dalbeDex.DalbeDexRequest
import app.di2.AppComponent
import kotlin.LazyThreadSafetyMode
import navigation.finishWithResult
import navigation.ActivityStarter
import resource.ids.AttrIds
import resource.ids.LayoutIds
import resource.ids.StringIds

class PaymentSuccessActivity : com.zalmefen.android.base.BaseActivity() {

  companion object Launcher {
    fun createIntent(context: Context, request: PaymentSuccessRequest): Intent {
      return Intent(context, PaymentSuccessActivity::class.java)
        .apply { putExtra("REQUEST", request) }
    }
  }

  /**
   * Read once, on first access; an intent without the extra makes the cast fail.
   */
  private val request: PaymentSuccessRequest by lazy { extractRequest() }

  private val binding: ListItemBinding by lazy(LazyThreadSafetyMode.NONE) {
    // Разметка может быть обёрнута базовым контейнером
    val content = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    // Binds the first child of contentContainer when that container exists, and otherwise binds
    // the content child itself.
    val container = content.findViewById<ViewGroup>(com.zalmefen.resource.ids.AppIds.contentContainer)?.getChildAt(0)
    ListItemBinding.bind(container ?: content)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.paymentSuccess)
    setWhiteStatusBar()
    with(binding) {
      secondaryText.text = String.format(getString(StringIds.paymentSuccessMessage), request.amount)
      primaryText.setOnClickListener(::onButtonClick)
    }
    // Replaces the default back handling, so back always leaves the screen through the redirect
    // logic.
    onBackPressedDispatcher.addCallback { handleRedirect() }
  }

  private fun handleRedirect() {
    when (request.redirectType) {
      PaymentSuccessRequest.RedirectType.BACK -> finishWithResult(Activity.RESULT_OK)
      PaymentSuccessRequest.RedirectType.PROFILE -> finishWithResult(Activity.RESULT_OK)
      // Opens the root screen for the replenishment result when the factory returns an intent,
      // then finishes this screen even if it returned null.
      PaymentSuccessRequest.RedirectType.DOCUMENTS -> {
        AppComponent.get().rootIntentFactory
          .createIntent(this, DalbeDexRequest.ShowSuccessBalanceReplenishment)
          ?.let { ActivityStarter.startActivityOrRun(this, it, null) }
        finish()
      }
    }
  }

  private fun onButtonClick(view: View) = handleRedirect()

  private fun extractRequest(): PaymentSuccessRequest {
    return intent.extras?.getSerializable("REQUEST") as PaymentSuccessRequest
  }

  override fun provideEnterAnimation(): Int = AttrIds.attrSecondary

  override fun provideExitAnimation(): Int = AttrIds.attrPrimary
}
