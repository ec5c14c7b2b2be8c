/*
 * Shows the trial success layout and closes the hosting activity with RESULT_OK, either when its
 * title text is tapped or when isTrialAvailable is called. Both paths go through closeWithResult,
 * which hands RESULT_OK to finishWithResult on the activity. The host must be a BaseActivity, or
 * the cast in closeWithResult throws ClassCastException.
 */
package com.zalmefen.trialImpl.pages.success

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.trialImpl.R
import com.zalmefen.trialImpl.databinding.FragmentTrialSuccessBinding
import navigation.finishWithResult
import app.trial2.TrialAvailability

class TrialSuccessFragment : Fragment(), TrialAvailability {

    companion object {
        fun newInstance() = TrialSuccessFragment()

        /**
         * Kept in the companion, so it takes the fragment explicitly; the tapped view is ignored.
         */
        private fun onBackClick(fragment: TrialSuccessFragment, view: View) {
            fragment.closeWithResult()
        }
    }

    private val binding by viewBindingDelegate(FragmentTrialSuccessBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trial_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setOnClickListener { onBackClick(this, it) }
    }

    private fun closeWithResult() = (activity as BaseActivity).finishWithResult(Activity.RESULT_OK)

    // Closes the screen with a successful result and reports the event as handled
    override fun isTrialAvailable(): Boolean {
        // Every call finishes the activity again, so calls must not be repeated casually.
        closeWithResult()
        // The result is fixed at true and does not depend on whether closing succeeded.
        return true
    }
}
