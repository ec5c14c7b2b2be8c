/*
 * Shows a full-screen success screen whose toolbar navigation button, main button and back press
 * each call Callback.onProceed on the parent fragment. The parent reference is taken in onAttach
 * and cleared in onDetach, so every handler relies on the dialog being attached when it fires.
 * newInstance sets the main button text, and onViewCreated puts it on the button once the layout
 * is inflated.
 */
package com.zalmefen.businessStatusImpl.android

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.OnBackPressedListener
import com.zalmefen.designSystem.dialogsImpl.FullScreenDialog
import databinding.FragmentBusinessStatusSuccessBinding
import resources.IconResources
import resources.LayoutResources
import resources.StringResources
import resources.ThemeResources

class BusinessStatusSuccessDialog : AppCompatDialogFragment() {

    interface Callback {
        fun onProceed()
    }

    /**
     * Null outside the span from onAttach to onDetach, yet the handlers below dereference it with
     * !!.
     */
    private var callback: Callback? = null

    private var mainButtonText: String by argumentDelegate()

    private val binding: FragmentBusinessStatusSuccessBinding by viewBindingDelegate(
        FragmentBusinessStatusSuccessBinding::bind
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or it does not implement Callback, so
        // this dialog must be shown from such a parent.
        callback = parentFragment as Callback
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutResources.fragment_business_status_success, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        (dialog as FullScreenDialog)
            .setOnBackPressedListener(object : OnBackPressedListener {
                override fun onBackPressed(): Boolean {
                    callback!!.onProceed()
                    return true
                }
            })
        // The navigation icon, the main button and the back press all lead to the same onProceed
        // call.
        binding.toolbar.run {
            setTitle(StringResources.business_status_success_title)
            setNavigationIcon(IconResources.navigation_icon)
            setNavigationOnClickListener(::onNavigationClick)
        }
        binding.mainButton.run {
            text = mainButtonText
            setOnClickListener(::onMainButtonClick)
        }
    }

    /**
     * The default dialog is replaced by a FullScreenDialog, which is why onViewCreated can cast
     * dialog to that type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        FullScreenDialog(context, ThemeResources.full_screen_dialog, true).apply {
            setOnBackPressedListener(object : OnBackPressedListener {
                override fun onBackPressed(): Boolean {
                    callback!!.onProceed()
                    return true
                }
            })
        }

    private fun onNavigationClick(view: View) {
        callback!!.onProceed()
    }

    private fun onMainButtonClick(view: View) {
        callback!!.onProceed()
    }

    companion object {
        fun newInstance(
            mainButtonText: String
        ): BusinessStatusSuccessDialog {
            return BusinessStatusSuccessDialog().apply {
                // Set on the fresh instance before it is attached; onViewCreated reads it back as
                // the button label.
                this.mainButtonText = mainButtonText
            }
        }
    }
}
