/*
 * Shows a tappable example text whose placeholder wording is cycled by a PlaceholderCycler, and
 * opens the suggest flow on tap. In onCreate, before super, a component is taken from a retained
 * ViewModel and the controller is injected into the fragment. The cycler exists only between
 * onViewCreated and onDestroyView, and is paused and resumed with the fragment. The controller's
 * states come back through handleState: ShowPlaceholder passes text to the cycler. Both
 * WidthChanged and the cycler's measurement callback ask the controller for a placeholder that
 * fits the view's inner width, but only while the fragment is resumed.
 */
package com.zalmefen.createTaskImpl.startCreating.padges.placeholder.android

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.fragmentArgument
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.createTaskImpl.R
import com.zalmefen.createTaskImpl.databinding.FragmentSuggestPlaceholdersBinding
import com.zalmefen.createTaskImpl.startCreating.padges.placeholder.presentation.SuggestPlaceholdersComponent
import com.zalmefen.createTaskImpl.startCreating.padges.placeholder.presentation.SuggestPlaceholdersController
import com.zalmefen.createTaskImpl.startCreating.padges.placeholder.presentation.SuggestPlaceholdersState
import com.zalmefen.createTaskImpl.startCreating.padges.placeholder.presentation.SuggestPlaceholdersView
import com.zalmefen.utils.TextUtils
import com.zalmefen.utils.exhaustive
import mvp.ViewState
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class SuggestPlaceholdersFragment : BaseMvpFragment(), SuggestPlaceholdersView {

    @Inject
    override lateinit var controller: SuggestPlaceholdersController

    override lateinit var component: SuggestPlaceholdersComponent

    private var request: CreateTaskRequest by fragmentArgument()

    private val binding by viewBinding(FragmentSuggestPlaceholdersBinding::bind)

    /**
     * Nullable because it lives only while the view exists; the safe calls in onPause and onResume
     * do nothing when there is no view.
     */
    private var placeholderCycler: PlaceholderCycler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component has to be ready before the base class sets up the controller
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_suggest_placeholders, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the cycler built for the old view; the next onViewCreated makes a new one for
        // the new view.
        placeholderCycler = null
    }

    override fun onPause() {
        super.onPause()
        placeholderCycler?.pause()
    }

    override fun onResume() {
        super.onResume()
        placeholderCycler?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textSuggestPlaceholdersExample.setOnClickListener {
            controller.openSuggestFlow()
        }
        // The cycler holds the text view only through a weak reference, so it cannot keep a
        // destroyed view alive. Each measurement it reports is fed into updateWidth, which asks
        // the controller for a placeholder.
        placeholderCycler = PlaceholderCycler(
            viewRef = WeakReference(binding.textSuggestPlaceholdersExample),
            includePrefix = getString(R.string.suggest_placeholders_prefix),
            floatingPeriodMs = TimeUnit.MINUTES.toMillis(1),
            placeholderFadeAnimationDelayMs = 75,
            editTextFocusAnimationDelayTime = 50,
            intervalBetweenPlaceholdersSec = 10,
            onEditTextMeasured = { updateWidth() }
        )
    }

    override fun handleState(state: ViewState) {
        // Other ViewState types are ignored. The exhaustive call makes the when an expression, so
        // the compiler forces it to cover every SuggestPlaceholdersState subtype.
        if (state !is SuggestPlaceholdersState) return
        when (state) {
            is SuggestPlaceholdersState.ShowPlaceholder ->
                placeholderCycler?.setPlaceholder(state.placeholder)
            is SuggestPlaceholdersState.WidthChanged -> updateWidth()
        }.exhaustive
    }

    /**
     * The paint is styled with SuggestPlaceholdersText and passed to the retained object's
     * factory. ViewModelProvider uses that factory only when no instance is retained, so after
     * recreation the first paint stays in use. The controller is injected from the retained
     * component. The per-fragment component is then built with this fragment as its view.
     */
    private fun initViewModel() {
        val paint = Paint()
        TextUtils.applyTextAppearance(requireContext(), paint, R.style.SuggestPlaceholdersText)

        val retainObjectComponent = ViewModelProvider(
            this,
            SuggestPlaceholdersRetainObject.factory(paint)
        )[SuggestPlaceholdersRetainObject::class.java]
            .component
        retainObjectComponent.inject(this)

        component = retainObjectComponent.componentFactory().create(this)
    }

    private fun updateWidth() {
        // Requests are skipped while not resumed. Otherwise the width passed excludes horizontal
        // padding: a 400 px view with 16 px padding on each side gives 368.
        if (isResumed) {
            val field = binding.textSuggestPlaceholdersExample
            controller.requestNextPlaceholder(field.width - field.paddingLeft - field.paddingRight)
        }
    }

    companion object {

        fun newInstance(request: CreateTaskRequest): SuggestPlaceholdersFragment {
            val fragment = SuggestPlaceholdersFragment()
            fragment.request = request
            return fragment
        }

    }

}
