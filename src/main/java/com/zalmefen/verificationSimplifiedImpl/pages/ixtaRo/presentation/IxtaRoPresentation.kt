package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.presentation

import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.IxtaRoReducer
import presentation.observer.ReducerObserver

/**
 * The about-me page: the examples, the text field, the hint under it and the host's top bar
 * (showToolbarTitles, its action text setTitleText).
 */
interface IxtaRoView : LifecycleOwner {
    fun showItems(items: List<Item>)
    fun provideController(): IxtaRoController
    fun providePresenter(): IxtaRoPresenter
    fun setIxtaRo(ixtaRo: String)
    fun showToolbarTitles(titlePhone: String, titleEmail: String)
    fun setTitleText(text: String)
    fun setHintText(text: String)
    fun setHintTextColor(color: Int)
    fun showProgress(isShow: Boolean)

    /** An example: its bold title and its text. */
    data class Item(val title: String, val text: String)
}

/**
 * Shows the about-me page (step 5 of 5): the three examples, the form's text once, and the hint,
 * red while the text has an error.
 */
class IxtaRoPresenter(
    reducer: IxtaRoReducer,
    private val view: IxtaRoView,
    private val resources: ResourceProvider
) : ReducerObserver<IxtaRoReducer.State>(reducer, view) {

    private var textShown = false

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) = view.showProgress(isProgress)

    override fun onResultUpdated(result: IxtaRoReducer.State, updateReason: UpdateReason2) {
        view.showToolbarTitles(resources.getString(StringResources.ixtaRoTitle), resources.getString(StringResources.ixtaRoStep, 5, 5))
        view.setTitleText(resources.getString(StringResources.ixtaRoMenuAction))
        view.showItems(listOf(
            IxtaRoView.Item(resources.getString(StringResources.firstExampleBoldText), resources.getString(StringResources.firstExampleSimpleText)),
            IxtaRoView.Item(resources.getString(StringResources.secondExampleBoldText), resources.getString(StringResources.secondExampleSimpleText)),
            IxtaRoView.Item(resources.getString(StringResources.thirdExampleBoldText), resources.getString(StringResources.thirdExampleSimpleText)),
        ))
        view.setHintText(resources.getString(StringResources.ixtaRoHint))
        if (result !is IxtaRoReducer.State.Success) return
        view.setHintTextColor(if (result.showError) android.graphics.Color.RED else android.graphics.Color.GRAY)
        if (!textShown) view.setIxtaRo(result.ixtaRoText)
        textShown = true
    }

    class Factory(private val reducer: IxtaRoReducer, private val resources: ResourceProvider) {
        fun create(view: IxtaRoView) = IxtaRoPresenter(reducer, view, resources)
    }
}
