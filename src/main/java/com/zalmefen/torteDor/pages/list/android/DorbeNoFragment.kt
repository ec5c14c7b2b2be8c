/*
 * Hosts a two-page task pager and a time label, and acts as the view for its presenter. Before the
 * base onCreate runs, it finds the TellaNexFragment two parents up. It then gets a retained view
 * model that holds the dependency component, injects itself, and builds the lifecycle delegate
 * from that component's presenter factory. On resume it tells the same ancestor to show list mode.
 */
package com.zalmefen.torteDor.pages.list.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.base.BaseFragment
import app.tasklist.di2.DorbeNoComponent
import app.resourceids.LayoutRes

import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.torteDor.android.TellaNexFragment
import com.zalmefen.torteDor.databinding.FragmentDorbeNoBinding
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoController
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoPresenter
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoView
import com.zalmefen.torteDor.types.TaskShowMode
import com.zalmefen.utils.setVisible

class DorbeNoFragment : BaseFragment(), DorbeNoView {

    override lateinit var controller: DorbeNoController
    override lateinit var lifecycleDelegate: DorbeNoPresenter
    /**
     * Holds the dependency component, not a presenter. It is set in initPresenter and injects this
     * fragment.
     */
    internal lateinit var presenter: DorbeNoComponent

    private val binding by viewBindingDelegate(FragmentDorbeNoBinding::bind)

    companion object {
        fun createInstance() =
            DorbeNoFragment()
    }

    private fun initPresenter() {
        // Assumes a TellaNexFragment two levels up; any other parent chain makes this cast
        // throw.
        val component = (parentFragment?.parentFragment as TellaNexFragment).viewModel
        // ViewModelProvider returns the same view model across configuration changes, so the
        // component and its job survive. Injection still runs each time, to fill this new fragment
        // instance.
        presenter =
            ViewModelProvider(this, DorbeNoViewModel.createFactory(component))
                .get(DorbeNoViewModel::class.java)
                .getPresenter()
                .apply { inject(this@DorbeNoFragment) }

        // presenter must be assigned first, because the factory comes from that component.
        lifecycleDelegate = presenter.presenterFactory.createPresenter(this)
    }


    override fun showTimeText(text: String) {
        binding.title.text = text
    }

    override fun setTimeVisible(isVisible: Boolean) {
        binding.title.setVisible(isVisible)
    }

    override fun setTimeColor(color: Int) {
       binding.title.setTextColor(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the overridden lifecycleDelegate and controller are assigned before
        // the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.fragmentDorbeNo, container, false)
    }

    override fun onResume() {
        super.onResume()
        (parentFragment?.parentFragment as TellaNexFragment).showScreen(TaskShowMode.LIST )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // childFragmentManager ties the page fragments to this fragment's lifecycle.
        binding.pager.adapter = TaskListPagerAdapter(childFragmentManager)
    }

    override fun selectTab(position: Int) {
        binding.pager.currentItem = position
    }
}
