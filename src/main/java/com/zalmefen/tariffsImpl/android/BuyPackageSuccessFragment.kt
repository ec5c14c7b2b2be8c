/*
 * Shows a purchase success screen inside a parent fragment that must be both its Listener and a
 * TariffsView. newInstance stores the subtitle, and onViewCreated puts it into the body text.
 * Tapping the header, or calling isEnabled, reports a SuccessResult to the parent, with the
 * listener bound in onAttach and cleared in onDetach.
 */
package com.zalmefen.tariffsImpl.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.tariffs.navigation.TariffsFeatureFlags
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.databinding.DialogBuyPackageSuccessBinding
import com.zalmefen.tariffsImpl.presentation.SuccessResult

internal class BuyPackageSuccessFragment : Fragment(), TariffsFeatureFlags {
    interface Listener {
        fun onSuccess(result: SuccessResult)
    }

    private var listener: Listener? = null

    private var subtitleText by argumentDelegate<String>()
    private val binding by viewBindingDelegate(DialogBuyPackageSuccessBinding::bind)

    /**
     * Reports success to the parent as a side effect before answering true, so the listener must
     * already be bound by onAttach.
     */
    override fun isEnabled(): Boolean {
        listener!!.onSuccess(SuccessResult())
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that is not a Listener makes this cast throw, and a missing parent leaves
        // listener null.
        listener = parentFragment as Listener?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_buy_package_success, container, false)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (parentFragment as TariffsView).run {
            setTitle("")
            clearNavigationIcon()
            hideBanner()
        }
        binding.bodyText.text = subtitleText
        binding.headerText.setOnClickListener { listener!!.onSuccess(SuccessResult()) }
    }

    companion object {
        fun newInstance(subtitleText: String): BuyPackageSuccessFragment {
            return BuyPackageSuccessFragment().apply {
                this.subtitleText = subtitleText
            }
        }
    }
}
