/*
 * Shows a screen of five clickable items, along with message, progress, info and content areas,
 * and is driven by an injected IxtaRoController in an MVP setup. On creation it gets an
 * IxtaRoRetainObject from ViewModelProvider, which injects the presenter and builds a subcomponent
 * for this fragment. Item clicks go to presenter methods, and the presenter updates the screen
 * through the IxtaRoView setters and handleState. The request given to newInstance reaches the
 * retain object's factory and, through it, the retained component.
 */
package com.zalmefen.ixtaRoImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.ixtaRo.IxtaRoRequest
import com.zalmefen.ixtaRoImpl.R
import com.zalmefen.ixtaRoImpl.databinding.FragmentIxtaRoBinding
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoComponent
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoController
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoState
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoView
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.FragmentArgumentDelegateFactory
import com.zalmefen.android.delegates.FragmentViewBindingDelegates
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import mvp.ViewState

class IxtaRoFragment : BaseMvpFragment(), IxtaRoView {

    /**
     * Filled by retainObject.component.inject in initRetainObject, and reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: IxtaRoController

    /**
     * Built from the retained component's subcomponentFactory with this fragment, so a new one is
     * made for each fragment instance while the retained component is reused.
     */
    lateinit var component: IxtaRoComponent

    /**
     * Written by newInstance and read in initRetainObject only to build the retain object's
     * factory.
     */
    private var request: IxtaRoRequest? by FragmentArgumentDelegateFactory.create()

    private val binding: FragmentIxtaRoBinding by FragmentViewBindingDelegates.create(this, FragmentIxtaRoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenter and component are already set if the base
        // class asks for them through providePresenter or provideComponent.
        initRetainObject()
        super.onCreate(savedInstanceState)
    }

    private fun initRetainObject() {
        // The factory is used only when this fragment has no IxtaRoRetainObject yet; after
        // recreation the existing one comes back with the request it was first built with.
        val factory = IxtaRoRetainObject.createFactory(request)
        val retainObject = ViewModelProvider(this, factory).get(IxtaRoRetainObject::class.java)
        retainObject.component.inject(this)
        component = retainObject.component.subcomponentFactory().create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_about_myself, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener only forwards to a presenter method, and the clicked view is ignored.
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        binding.ixtaRoItem.setOnClickListener(::onFirstActionClick)
        binding.workExperienceItem.setOnClickListener(::onSecondActionClick)
        binding.examplesItem.setOnClickListener(::onThirdActionClick)
        binding.videoItem.setOnClickListener(::onFourthActionClick)
        binding.businessStatusItem.setOnClickListener(::onFifthActionClick)
    }

    override fun handleState(state: ViewState) {
        // Any other ViewState is silently dropped.
        if (state !is IxtaRoState) return
        // exhaustive turns this when into an expression, so every IxtaRoState subtype must
        // have a branch.
        when(state) {
            is IxtaRoState.Warning -> {
                showMessageRes(R.string.about_myself_warning)
            }
            is IxtaRoState.Error -> {
                showMessageRes(R.string.about_myself_error)
            }
        }.exhaustive
    }

    /**
     * The text is set before the message view is shown, so it never appears with stale content.
     */
    private fun showMessageRes(@StringRes res: Int) {
        binding.messageView.setMessage(res)
        binding.messageView.show()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onFirstActionClick(view: View) {
        presenter.onIxtaRoClick()
    }

    private fun onSecondActionClick(view: View) {
        presenter.onWorkExperienceClick()
    }

    private fun onThirdActionClick(view: View) {
        presenter.onToExamplesClick()
    }

    private fun onFourthActionClick(view: View) {
        presenter.onVideoClick()
    }

    private fun onFifthActionClick(view: View) {
        presenter.openBusinessStatus()
    }

    /**
     * Both providers return the fields filled in initRetainObject, so they only work after
     * onCreate.
     */
    override fun providePresenter(): IxtaRoController = presenter

    override fun provideComponent(): IxtaRoComponent = component

    override fun setWorkExperienceCommentTextColor(commentColorResId: Int) {
        binding.workExperienceItem.setCommentTextColor(commentColorResId)
    }

    override fun setIxtaRoCommentTextColor(commentColorResId: Int) {
        binding.ixtaRoItem.setCommentTextColor(commentColorResId)
    }

    override fun setIxtaRoComment(comment: String) {
        binding.ixtaRoItem.setComment(comment)
    }

    override fun setInfoVisible(visible: Boolean) {
        binding.infoContainer.setVisible(visible)
    }

    override fun setBusinessStatusVisible(visible: Boolean) {
        binding.businessStatusItem.setVisible(visible)
    }

    override fun setContentVisible(visible: Boolean) {
        binding.contentContainer.setVisible(visible)
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progressView.setVisible(visible)
    }

    override fun setTitle(title: String) {
        binding.toolbar.setTitle(title)
    }

    override fun setExamplesVisible(visible: Boolean) {
        binding.examplesItem.setVisible(visible)
    }

    override fun setVideoComment(comment: String) {
        binding.videoItem.setComment(comment)
    }

    override fun setExamplesComment(comment: String) {
        binding.examplesItem.setComment(comment)
    }

    override fun setVideoVisible(visible: Boolean) {
        binding.videoItem.setVisible(visible)
    }

    override fun setWorkExperienceComment(comment: String) {
        binding.workExperienceItem.setComment(comment)
    }

    companion object {
        /**
         * The request is the only input, and null is allowed because the factory and retain object
         * take IxtaRoRequest?.
         */
        fun newInstance(request: IxtaRoRequest?): IxtaRoFragment {
            val fragment = IxtaRoFragment()

            fragment.request = request

            return fragment
        }
    }
}
