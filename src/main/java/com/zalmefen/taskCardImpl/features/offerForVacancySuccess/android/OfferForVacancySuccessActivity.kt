/*
 * Shows a success screen whose toolbar back button closes it and whose title tap opens the
 * navigation menu on a TellaNex action. The toolbar binding is resolved lazily from the inflated
 * layout and first read in onCreate, after setContentView. Companion helpers hold both click
 * handlers and build the launch intent, which carries no extras.
 */
package com.zalmefen.taskCardImpl.features.offerForVacancySuccess.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.di2.AppComponent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import app.binding4.ToolbarTitleBinding
import commonres.ResourceIds
import kotlin.LazyThreadSafetyMode
import navigation.ActivityStarter
import app.features2.AttrIds
import app.features2.LayoutIds

class OfferForVacancySuccessActivity : BaseActivity() {

    // Binds the first child of the content container when present, otherwise the content root itself
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Reading the binding before setContentView would leave the content root empty, so
        // getChildAt(0) returns null and the next call throws; onCreate sets the layout first for
        // this reason.
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val contentContainer = contentView.findViewById<ViewGroup>(ResourceIds.contentContainer)

        return@lazy ToolbarTitleBinding.bind(contentContainer?.getChildAt(0) ?: contentView)
    }
    private val binding by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.offerForVacancySuccessActivityLayout)
        // This is the first read of binding, which triggers the lazy lookup, so it must stay after
        // setContentView.
        binding.toolbar.setNavigationOnClickListener { closeScreen(this, it) }
        binding.titleText.setOnClickListener { openTellaNex(this, it) }
    }

    override fun provideEnterAnimation(): Int = AttrIds.attrIdEnd

    override fun provideExitAnimation(): Int = AttrIds.attrIdStart

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, OfferForVacancySuccessActivity::class.java)

        private fun closeScreen(activity: OfferForVacancySuccessActivity, @Suppress("UNUSED_PARAMETER") view: View) {
            activity.finish()
        }

        private fun openTellaNex(activity: OfferForVacancySuccessActivity, @Suppress("UNUSED_PARAMETER") view: View) {
            val request = NavigationMenuRequest(
                true,
                true,
                NavigationAction.ShowTellaNex()
            )
            // The intent comes from the app-wide component's navigation menu factory, so the menu
            // screen decides how the TellaNex action is shown.
            val intent = AppComponent.get().navigationMenuIntentFactory().createIntent(activity, request)
            ActivityStarter.startActivityOrRun(activity, intent, null)
        }

    }
}
