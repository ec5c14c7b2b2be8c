/*
 * Hosts the user's tariff list as a child of a tariffs parent fragment and acts as the
 * MyTariffsView that a presenter drives. onCreate gets or builds a view model holding the DI
 * component, injects the fragment and creates the presenter from it. onViewCreated sets the
 * parent's title and wires the header tap. showTariffs attaches the long-lived adapter to the
 * current view when needed, and onDestroyView detaches it again.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.databinding.FragmentMyTariffsBinding
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsController
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsPresenter
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsView
import tariffsresources.R

internal class MyTariffsFragment : BaseFragment(),
    MyTariffsView {

    /**
     * Created once per fragment and kept across view recreations; only its attachment to a
     * RecyclerView is tied to one view.
     */
    private val adapter = MyTariffsAdapter(AdapterCallback())

    private val binding: FragmentMyTariffsBinding by viewBindingDelegate(FragmentMyTariffsBinding::bind)

    override lateinit var controller: MyTariffsController
    override lateinit var lifecycleDelegate: MyTariffsPresenter

    override fun showTariffs(tariffs: List<MyTariffsView.TariffItem>) {
        // A null adapter means the current view is not set up yet, either on the first call or
        // after onDestroyView cleared it.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }
        adapter.setItems(tariffs)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider calls this factory only when no MyTariffsViewModel is stored for this
        // fragment, so the parent's presenter value is read once and the model outlives
        // configuration changes. The cast requires the parent fragment to be a TariffsFragment.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MyTariffsViewModel((parentFragment as TariffsFragment).presenter) as T
        }

        val model =
            ViewModelProvider(this, factory).get(MyTariffsViewModel::class.java)

        val injector = model.getComponent()

        injector.inject(this)

        val controllerFactory = injector.getPresenterFactory()
        // The result is stored only as lifecycleDelegate; this local name shadows the controller
        // property.
        val controller = controllerFactory.create(this)
        lifecycleDelegate = controller
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_tariffs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as TariffsView).setTitle(getString(R.string.my_tariffs_title))
        binding.headerText.setOnClickListener {
            controller.onAddTariffClick()
        }
    }

    override fun onDestroyView() {
        // The binding is already cleared here, so the list is bound from the view once more.
        FragmentMyTariffsBinding.bind(requireView()).recyclerView.adapter = null
        super.onDestroyView()
    }

    private inner class AdapterCallback : MyTariffsAdapter.TariffClickListener {
        override fun onTariffClick(tariff: MyTariffsView.TariffItem) {
            controller.onTariffClick(tariff.id, tariff.type)
        }
    }

    companion object {
        fun newInstance(): MyTariffsFragment {
            return MyTariffsFragment()
        }
    }
}
