/*
 * Shows a list of examples with empty, progress and error states, passing user actions to the
 * controller and drawing what the presenter asks for through the view interface. newInstance
 * stores the request as an argument. In onCreate, before super, it gets a retained object built
 * from that request, injects the controller from its component and creates a presenter for this
 * view. Adapter callbacks, the add button and link clicks all call controller methods, and a Saved
 * result event resets the form.
 */
package com.zalmefen.torbeNoImpl.torbeNo.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import actions.ViewAction as ViewEvent
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoImpl.R
import com.zalmefen.torbeNoImpl.databinding.FragmentTorbeNoBinding
import com.zalmefen.torbeNoImpl.torbeNo.adapter.TorbeNoAdapter
import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoController
import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoEvent
import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoPresenter
import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoView
import javax.inject.Inject

internal class TorbeNoFragment : BaseMvpFragment(), TorbeNoView {

    /**
     * Set by newInstance and read in setupViewModel to build the retain object's factory.
     */
    private var request: TorbeNoRequest by argumentDelegate()

    @Inject
    override lateinit var controller: TorbeNoController
    /**
     * Not injected: setupViewModel assigns it from the component's viewStateFactory for this
     * fragment instance.
     */
    override lateinit var presenter: TorbeNoPresenter

    /**
     * Built on first use in showExamples; it calls requireContext, so it must not be touched
     * before the fragment is attached. The trailing lambda sends each link to openExternalLink.
     */
    private val adapter: TorbeNoAdapter by lazy {
        TorbeNoAdapter(object : TorbeNoAdapter.Listener {

            override fun onRemove(id: Long) {
                controller.onClickRemove(id)
            }

            override fun onEdit(id: Long) {
                controller.onClickEdit(id)
            }

            override fun onShare(id: Long) {
                controller.shareRalteTec(id)
            }

            override fun onPhotoClick(id: Long, photo: Int) {
                controller.onPhotoClick(id, photo)
            }
        }, requireContext()) {
            controller.openExternalLink(it)
        }
    }
    private val binding by viewBindingDelegate(FragmentTorbeNoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects controller and sets presenter before super.onCreate, so both are ready for
        // anything the base class does there.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addButton.setOnClickListener { controller.openNewAlbum() }
    }

    override fun handleResultRequest(viewEvent: ViewEvent) {
        // Only TorbeNoEvent is handled; any other view event passes through this when with no
        // effect.
        when (viewEvent) {
            is TorbeNoEvent -> when (viewEvent) {
                TorbeNoEvent.Saved -> {
                    binding.formView.reset()
                }
            }.exhaustive
        }
    }

    override fun showEmptyState(show: Boolean) {
        // The add button shares visibility with the empty view, so it appears only while the empty
        // state is shown.
        binding.addButton.setVisible(show)
        binding.emptyView.setVisible(show)
    }

    override fun showExamples(examples: List<TorbeNoView.Example>) {
        // Attaches the adapter on the first call only; later calls just submit the new list to the
        // same adapter.
        if (binding.recycler.adapter == null) {
            binding.recycler.adapter = adapter
        }
        adapter.submit(examples)
    }

    override fun showProgress(show: Boolean) {
        binding.progressView.setVisible(show)
    }

    override fun showError(show: Boolean) {
        binding.errorView.setVisible(show)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_work_examples, container, false)

    private fun setupViewModel() {
        // The retain object outlives configuration changes, so the same component is reused, while
        // presenter is created anew for each fragment instance.
        val retainObject = ViewModelProvider(this, TorbeNoRetainObject.createFactory(request))
            .get(TorbeNoRetainObject::class.java)
        retainObject.component.inject(this)
        presenter = retainObject.component.viewStateFactory.create(this)
    }

    internal companion object Factory {
        fun newInstance(request: TorbeNoRequest) = TorbeNoFragment().apply {
            this.request = request
        }
    }
}
