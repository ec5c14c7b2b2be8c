/*
 * Shows the update prompt and sends its button and back presses to a NeedUpdateController. In
 * onCreate, a NeedUpdateViewModel built from the request supplies a component that injects the
 * presenter and creates the state controller for this fragment. onViewCreated fills the texts from
 * the request, falling back to string resources, and wires the callbacks. The base class sees both
 * objects through the controller and lifecycleDelegate overrides.
 */
package com.zalmefen.needUpdateImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.needUpdate.NeedUpdateRequest
import com.zalmefen.needUpdateImpl.R
import com.zalmefen.needUpdateImpl.databinding.FragmentNeedUpdateBinding
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import needupdate.NeedUpdateController
import needupdate.NeedUpdateStateController
import needupdate.NeedUpdateView

class NeedUpdateFragment: BaseFragment(), NeedUpdateView {

    private var request by argumentDelegate<NeedUpdateRequest>()

    private val binding: FragmentNeedUpdateBinding by viewBindingDelegate(FragmentNeedUpdateBinding::bind)

    @Inject
    lateinit var presenter: NeedUpdateController

    lateinit var component: NeedUpdateStateController

    override val controller: NeedUpdateController
        get() = presenter

    override val lifecycleDelegate: NeedUpdateStateController
        get() = component

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the component before super.onCreate, so presenter and component are already set
        // when the base class's onCreate runs.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    private fun initComponent() {
        // The factory is used only when no NeedUpdateViewModel exists yet for this fragment, so
        // after a configuration change the same component and its scope are reused.
        val viewModel = ViewModelProvider(this, NeedUpdateViewModel.createFactory(request))
            .get(NeedUpdateViewModel::class.java)

        viewModel.component.inject(this)
        // Creates the state controller with this fragment instance as its view, so each new
        // fragment instance gets its own.
        component = viewModel.component.getViewFactory().create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_need_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With isSoftRemind true and no message, the soft text is shown; with false, the required
        // text is shown.
        val defaultMessage = if (request.isSoftRemind) {
            resources.getString(R.string.need_update_message_soft)
        } else {
            resources.getString(R.string.need_update_message_required)
        }

        binding.title.text = request.title ?: resources.getString(R.string.need_update_title)
        binding.message.text = request.message ?: defaultMessage

        // Hides the later button for a required update, so the user can only go to the store or
        // press back.
        binding.laterButton.setVisible(request.isSoftRemind)

        binding.laterButton.setOnClickListener {
            controller.onRetry()
        }

        binding.updateButton.setOnClickListener {
            controller.openStore()
        }

        // Replaces default back handling, so back does not close the screen and calls
        // checkNeedUpdate instead.
        requireActivity().onBackPressedDispatcher.addCallback {
            controller.checkNeedUpdate()
        }
    }

    /** FACTORY ------------------------------------------------------------------------------------------------- **/

    companion object Factory {
        fun newInstance(
            request: NeedUpdateRequest
        ): NeedUpdateFragment {
            return NeedUpdateFragment().apply {
                // Stores the request through the argument delegate, which onCreate and
                // onViewCreated read later.
                this.request = request
            }
        }
    }
}
