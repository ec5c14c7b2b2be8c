/*
 * Shows a list of reasons with a submit control for one step of a parent flow, sending clicks to
 * the controller and rendering what the presenter pushes back through the view interface. Before
 * `super.onCreate`, a ViewModel builds the component from the parent fragment's store, injects the
 * controller and creates the presenter for this view. The adapter is created once with the
 * fragment, attached on the first `showReasons` after each view creation and detached when the
 * view is destroyed.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android

import adapter.UndoneReasonAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLioImpl.R
import com.zalmefen.pelvaLioImpl.databinding.FragmentPrivoNixBinding
import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixController
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixPresenter
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixView
import javax.inject.Inject

class PrivoNixFragment : BaseFragment(), PrivoNixView {

    @Inject
    override lateinit var controller: PrivoNixController

    override lateinit var lifecycleDelegate: PrivoNixPresenter

    private val binding: FragmentPrivoNixBinding by viewBindingDelegate(
        viewBindingFactory = FragmentPrivoNixBinding::bind
    )

    private val adapter: UndoneReasonAdapter = UndoneReasonAdapter(object : UndoneReasonAdapter.Listener {
        override fun onReasonClick(reasonId: Long) {
            controller.onReasonSelected(reasonId)
        }
    })

    override fun showReasons(items: List<PrivoNixView.LorbeRex>) {
        // The adapter is attached here, not in `onViewCreated`, so a view recreated after
        // `onDestroyView` gets the same adapter back on its first render.
        if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = adapter
        adapter.setItems(items)
    }

    /**
     * The title view is the submit control; while it is disabled it delivers no clicks, so
     * `finishStep` cannot be called.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.titleView.isEnabled = isEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before `super.onCreate`, so `controller` and `lifecycleDelegate` are set
        // before the base class's `onCreate` runs.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_finish_task_uncompleted_undone_reason, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as FinishTaskUncompletedFragment).setNavigationIcon(R.drawable.ic_back)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Rows rebound by `setItems` update in place, without a cross-fade.
            itemAnimator = NoChangeAnimator()
        }
        binding.titleView.setOnClickListener { controller.finishStep() }
    }

    override fun onDestroyView() {
        // Detach the adapter so it does not keep the destroyed view hierarchy. showReasons
        // attaches it again on the next view. The binding is already cleared here, so the list is
        // found on the view itself.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    private fun initComponent() {
        // `ViewModelProvider` hands back the same `PrivoNixViewModel` across configuration changes
        // and uses the factory only the first time; the parent must be a
        // `FinishTaskUncompletedFragment`, or the cast throws.
        lifecycleDelegate = ViewModelProvider(
            owner = this,
            factory = PrivoNixViewModel.create(
                parentComponent = (parentFragment as FinishTaskUncompletedFragment).store
            )
        )[PrivoNixViewModel::class.java].component.also { it.inject(this) }.getPresenter().create(this)
    }

    companion object Factory {

        fun create(): PrivoNixFragment = PrivoNixFragment()
    }
}
