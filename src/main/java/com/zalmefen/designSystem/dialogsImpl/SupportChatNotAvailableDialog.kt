/*
 * Shows a bottom sheet whose button opens the support chat URL, preferring an external browser and
 * falling back to an in-app web view, and then closes. The sheet pads its bottom for the system
 * bars and switches the status bar to dark icons.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogsImpl.databinding.BottomSheetDialogSupportChatNotAvailableBinding
import com.zalmefen.utils.lazyNone
import com.zalmefen.webView.WebViewRequest
import app.di2.AppComponent
import app.ui.field.ChevronDrawable
import navigation.ActivityStarter

class SupportChatNotAvailableDialog : BottomSheetDialogFragment() {
    companion object {

        /**
         * Takes no arguments, so nothing has to be restored on recreation.
         */
        fun newInstance(): SupportChatNotAvailableDialog {
            return SupportChatNotAvailableDialog()
        }
    }

    private val binding by viewBindingDelegate(BottomSheetDialogSupportChatNotAvailableBinding::bind)

    /**
     * Built on first access in `onViewCreated`, once a context is available.
     */
    private val supportChatHelper: ChevronDrawable by lazyNone {
        ChevronDrawable(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is STYLE_NORMAL, with the custom theme applied on top.
        setStyle(0, R.style.OnborriumBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_dialog_support_chat_not_available, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivChatHandItem.setImageDrawable(supportChatHelper)

        view.overrideInsets()

        dialog?.window?.let { window ->
            val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            // Light status bar appearance means dark icons, for a light sheet background.
            windowInsetsController.isAppearanceLightStatusBars = true
        }

        binding.tvConnectSupport.setOnClickListener {
            // The factory may return null for either request, so both intents are built and
            // checked before launching.
            val webViewIntent = AppComponent.get().rootIntentFactory.createIntent(
                requireContext(),
                WebViewRequest(
                    toolbarTitle = "",
                    url = ServerUrlResolver.supportChatUrl()
                )
            )
            val appIntent = AppComponent.get().rootIntentFactory.createIntent(
                requireContext(),
                OpenExternalBrowserRequest(
                    ServerUrlResolver.supportChatUrl()
                )
            )
            // With both intents available, the web view intent is passed as the alternative to the
            // browser intent. With neither, nothing is launched but the sheet still closes.
            when {
                appIntent != null && webViewIntent != null -> {
                    ActivityStarter.startActivityOrElseFragment(this, appIntent, webViewIntent)
                }

                appIntent != null -> {
                    ActivityStarter.startActivityOrRunFragment(this, appIntent)
                }

                webViewIntent != null -> {
                    ActivityStarter.startActivityOrRunFragment(this, webViewIntent)
                }
            }
            dismiss()
        }
    }

    // Pads the view's bottom by the bottom system inset
    private fun View.overrideInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { post, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Left, top and right padding are kept as they are.
            post.setPadding(post.paddingLeft, post.paddingTop, post.paddingRight, systemBars.bottom)
            // The insets are returned rather than consumed, so child views still receive them.
            insets
        }
    }
}
