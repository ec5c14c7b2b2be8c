/*
 * Shows the trial failure layout and, when its subtitle text is tapped, pops the back stack of the
 * parent fragment's child fragment manager, so the screen is meant to be shown as a child
 * fragment.
 */
package com.zalmefen.trialImpl.pages.failure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.trialImpl.R
import com.zalmefen.trialImpl.databinding.FragmentTrialFailureBinding

class TrialFailureFragment : Fragment() {

    companion object {
        fun newInstance() = TrialFailureFragment()

        /**
         * If the fragment has no parent, the safe calls make the tap do nothing; the view argument
         * is unused, and popBackStack only queues the pop rather than running it at once.
         */
        private fun navigateBack(fragment: TrialFailureFragment, view: View) {
            fragment.parentFragment?.childFragmentManager?.popBackStack()
        }
    }

    private val binding by viewBindingDelegate(FragmentTrialFailureBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_trial_failure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitleText.setOnClickListener { navigateBack(this, it) }
    }
}
