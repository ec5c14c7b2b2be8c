/*
 * Shows two payment pages in a swipeable pager with linked tabs, and passes page changes to an
 * injected controller. newInstance stores the request in an argument delegate. onCreate gets a
 * component from a ViewModel-held DraneZaViewModel, injects this fragment and creates the
 * lifecycle binding, all before calling super. onViewCreated then wires up the adapter and the tab
 * and page listeners.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import databinding.FragmentDraneZaViaVariantsPaymentBinding
import app.draneza.di2.DraneZaComponent
import javax.inject.Inject
import app.draneza.DraneZaViaVariantsPaymentController
import app.draneza.DraneZaViaVariantsPaymentReducerBinding
import app.draneZa.LayoutResources
import app.base.BaseFragment

class DraneZaViaVariantsPaymentFragment : BaseFragment() {

    companion object FragmentFactory {

        /**
         * The request is kept in the fragment arguments, so it is still there after recreation and
         * is read again in initViewModel and onViewCreated.
         */
        fun newInstance(request: DraneZaViaVariantsPaymentRequest) = DraneZaViaVariantsPaymentFragment().apply {
            draneZaViaVariantsPaymentRequest = request
        }
    }

    @Inject
    override lateinit var controller: DraneZaViaVariantsPaymentController
    override lateinit var lifecycleDelegate: DraneZaViaVariantsPaymentReducerBinding
    lateinit var interactor: DraneZaComponent
    private lateinit var pagerAdapter: PaymentPagerAdapter

    private val binding: FragmentDraneZaViaVariantsPaymentBinding by viewBindingDelegate(FragmentDraneZaViaVariantsPaymentBinding::bind)
    private var draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest by argumentDelegate()

    private fun initViewModel() {
        // The factory is used only when no DraneZaViewModel exists yet for this fragment. After a
        // configuration change the existing one is returned with the same component.
        interactor = ViewModelProvider(this, DraneZaViewModel.createFactory(draneZaViaVariantsPaymentRequest))
                .get(DraneZaViewModel::class.java)
                .getComponent()
        interactor.inject(this)
        lifecycleDelegate = interactor.controllerFactory.createBinding(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // controller and lifecycleDelegate are set before BaseFragment.onCreate runs. Reading a
        // lateinit before it is set throws UninitializedPropertyAccessException.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragmentDraneZaViaVariantsPayment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the header finishes the whole host activity, not just this fragment.
        binding.header.setOnClickListener { requireActivity().finish() }
        pagerAdapter = PaymentPagerAdapter(childFragmentManager, draneZaViaVariantsPaymentRequest)
        binding.pager.adapter = pagerAdapter
        // Together with the next listener this links tabs and pager both ways: a tab tap moves the
        // pager, and a swipe moves the selected tab.
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.pager))
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Positions follow the adapter order: 0 is the CaldeVoFragment page and 1 is the
            // PaymentDirectlyFragment page.
            override fun onPageSelected(position: Int) {
                controller.onTabSelected(position)
            }
        })
    }
}
