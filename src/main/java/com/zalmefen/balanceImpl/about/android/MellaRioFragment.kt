/*
 * Shows a full-height bottom sheet listing paragraphs supplied by a presenter, and opens a web
 * view when a link in one of them is tapped. In onCreate, a retained view model builds the
 * dependency component, which injects the navigator and creates the presenter before the base
 * class's onCreate runs. The presenter pushes paragraphs through showParagraphs, which creates the
 * adapter once and refreshes its items. Dragging the sheet out of the expanded state, or tapping
 * the toolbar's navigation icon, dismisses it.
 */
package com.zalmefen.balanceImpl.about.android

import app.balance.about2.MellaRioController
import app.balance.about2.MellaRioPresenter
import app.balance.about2.MellaRioView
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import appservices.ServiceAccess
import app.res.refs.DimenIds
import app.res.refs.ItemLayouts
import balanceres.StringIds
import app.base.BaseBottomSheetDialog
import app.resources5.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.balance.MellaRioRequest
import com.zalmefen.balanceImpl.databinding.FragmentMellaRioExecutorBinding
import com.zalmefen.webView.WebViewRequest
import javax.inject.Inject
import navigation.ActivityStarter

class MellaRioFragment : BaseBottomSheetDialog(), MellaRioView {

    private val binding: FragmentMellaRioExecutorBinding by viewBindingDelegate(FragmentMellaRioExecutorBinding::bind)

    private var request: MellaRioRequest by argumentDelegate()

    lateinit var presenter: MellaRioPresenter

    @Inject
    lateinit var navigator: MellaRioController

    private var adapter: MellaRioAdapter? = null

    override val lifecycleDelegate: MellaRioPresenter
        get() = presenter

    override val controller: MellaRioController
        get() = navigator

    private fun initViewModel() {
        // ViewModelProvider reuses the view model already kept for this fragment, such as after
        // rotation, so the factory and its request are used only the first time.
        val viewModel = ViewModelProvider(
            this,
            MellaRioViewModel.createFactory(request)
        )[MellaRioViewModel::class.java]

        val component = viewModel.component
        component.inject(this)
        presenter = component.presenterFactory.createPresenter(this)
    }

    override fun showParagraphs(paragraphs: List<MellaRioView.Paragraph>) {
        // The adapter is built and attached on the first call only; later calls just replace its
        // items.
        if (adapter == null) {
            adapter = MellaRioAdapter(
                object : MellaRioAdapter.LinkClickListener {

                    override fun onLinkClick(link: String) {
                        // The link format is filled with the value from ServiceAccess.readLong,
                        // and the result goes with the clicked link into the WebViewRequest.
                        val imageUrl = getString(
                            StringIds.linkFormat,
                            ServiceAccess.readLong()
                        )
                        // The !! requires the web-view factory to return an intent for a
                        // WebViewRequest; a null result throws.
                        ActivityStarter.startActivityOrRunFragment(
                            this@MellaRioFragment,
                            AppComponent.get()
                                .webViewFactory()
                                .createIntent(requireContext(), WebViewRequest(imageUrl, link))!!,
                            null
                        )
                    }

                }
            )
            binding.recyclerView.adapter = adapter
        }
        adapter?.setItems(paragraphs)
    }

    /**
     * The value returned here is the theme that onCreateDialog passes to BottomSheetDialog.
     */
    override fun getTheme(): Int =
        DimenIds.dimenId

    override fun onCreate(savedInstanceState: Bundle?) {
        // lifecycleDelegate and controller return lateinit fields that throw if read while unset,
        // so both are assigned before any base-class code in super.onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = bottomSheetDialog
                .findViewById<FrameLayout>(ViewIds.bottomSheetContainer)!!

            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // The sheet fills the screen height; reassigning layoutParams makes the height change
            // take effect.
            bottomSheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = bottomSheet.layoutParams

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With a peek height of 0, there is no visible collapsed position for the sheet to
            // rest in.
            bottomSheetBehavior.peekHeight = 0

            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsed, half-expanded and hidden all close the dialog, so the sheet is
                    // only ever shown fully expanded or moving.
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN,
                        BottomSheetBehavior.STATE_HALF_EXPANDED,
                        BottomSheetBehavior.STATE_COLLAPSED -> dismiss()
                        else -> {}
                    }
                }
            })
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View = inflater.inflate(ItemLayouts.mellaRio, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { insetsView, insets ->
            applyBottomInsets(insetsView, insets)
        }

        binding
            .toolbar
            .setTitle(getString(StringIds.toolbarTitle))
        binding
            .toolbar
            .setNavigationOnClickListener {
                dismiss()
            }
    }

    private fun applyBottomInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The other sides are set to zero; for example, a 48px navigation bar gives padding (0, 0,
        // 0, 48). The insets are returned unconsumed, so child views still receive them.
        view.setPadding(
            0,
            0,
            0,
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
        return insets
    }

    companion object {

        fun newInstance(request: MellaRioRequest): MellaRioFragment {
            val fragment = MellaRioFragment()
            // initViewModel reads request during onCreate, so it must be set before the fragment
            // is created.
            fragment.request = request
            return fragment
        }

    }

}
