/*
 * Shows which labels and texts of the executor-is-selected screen apply, based on two request
 * flags, isSbr and hasInsurance. newInstance stores the request through argumentDelegate before
 * the fragment is attached. onCreate injects dependencies before calling super. onViewCreated then
 * applies the isSbr views, the hasInsurance views and the case where both flags are false, in that
 * order. Both the toolbar's navigation button and the body text finish the host activity.
 */
package com.zalmefen.taskCardImpl.features.executorIsSelected.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.databinding.FragmentExecutorIsSelectedBinding
import com.zalmefen.taskCardImpl.features.executorIsSelected.navigation.ExecutorIsSelectedRequest
import com.zalmefen.utils.setVisible

class ExecutorIsSelectedFragment : Fragment() {

    private var request: ExecutorIsSelectedRequest by argumentDelegate()

    private val binding: FragmentExecutorIsSelectedBinding by viewBindingDelegate(FragmentExecutorIsSelectedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        injectViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_executor_is_selected, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupInputs runs last. When both flags are false, titleText and firstLabel are already
        // hidden by the two earlier calls, so it newly hides only subtitleText and centers
        // thirdLabel.
        bindSelectedViews()
        bindExecutorViews()
        setupInputs()

        binding.toolbar
            .setNavigationOnClickListener(::onBackClick)

        binding.bodyText
            .setOnClickListener(::onCloseClick)
    }

    private fun bindSelectedViews() {
        with(binding) {
            // titleText and secondLabel are shown only for isSbr requests.
            titleText.setVisible(request.isSbr)
            secondLabel.setVisible(request.isSbr)
        }
    }

    private fun bindExecutorViews() {
        with(binding) {
            // firstLabel and fourthLabel are shown only when hasInsurance is true.
            firstLabel.setVisible(request.hasInsurance)
            fourthLabel.setVisible(request.hasInsurance)
        }
    }

    private fun setupInputs() {
        with(binding) {
            // hasInsurance is false inside this branch, so each setVisible call here hides its
            // view.
            if (!request.isSbr && !request.hasInsurance) {
                titleText.setVisible(request.hasInsurance)
                subtitleText.setVisible(request.hasInsurance)
                firstLabel.setVisible(request.hasInsurance)
                thirdLabel.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
    }

    private fun onBackClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        requireActivity().finish()
    }

    /**
     * Tapping the body text closes the screen the same way as the back button.
     */
    private fun onCloseClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        requireActivity().finish()
    }

    private fun injectViewModel() {
        // The factory's create is called directly rather than through a ViewModelProvider. Each
        // onCreate therefore builds a new ViewModel and Dagger component, and the fragment keeps
        // no reference to the ViewModel.
        ExecutorIsSelectedViewModel.createFactory()
            .create(ExecutorIsSelectedViewModel::class.java)
            .component
            .inject(this)
    }

    companion object {

        fun newInstance(request: ExecutorIsSelectedRequest): ExecutorIsSelectedFragment =
            ExecutorIsSelectedFragment().also {
                it.injectRequest(request)
            }

        /**
         * Declaring this extension in the companion lets newInstance set the private request
         * property.
         */
        private fun ExecutorIsSelectedFragment.injectRequest(
            request: ExecutorIsSelectedRequest
        ) {
            this.request = request
        }
    }
}
