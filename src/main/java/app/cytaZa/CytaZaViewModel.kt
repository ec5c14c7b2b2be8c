/*
 * Drives a two-step photo flow for verification. A main-button click opens the media picker. The
 * first picked image goes to a circle crop screen. The crop result may show an info dialog and,
 * when it carries an avatar id, is turned into an avatar URL and posted back as a DorvoMexResult.
 * Request codes tie each navigation result to the step that started it. Dependencies are injected
 * in init through RepositoryComponentFactory.
 */
package app.cytaZa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.businessstatus.res.StringResources
import app.di2.AppComponent
import app.modelcomponent.ModelModule
import app.modelcomponent.RepositoryComponentFactory
import app.resources.ResourceProvider
import com.zalmefen.circleCrop.CircleCropRequest
import com.zalmefen.circleCrop.CircleCropResult
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerRequest
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.verificationImpl.navigation.DorvoMexResult
import java.io.Serializable
import javax.inject.Inject

/**
 * Модель для фичи с фото-рекомендациями для верификации.
 */
class CytaZaViewModel :
    BaseComposeScreenViewModel<CytaZaState, CytaZaEvent>() {

    @Inject
    lateinit var uiUpdater: ComposeRootDependencies

    /**
     * Injection runs here, before the lateinit fields below are declared; they have no
     * initializers, so the injected values are kept.
     */
    init {
        val appComponent = AppComponent.get()
        RepositoryComponentFactory
            .newFactory()
            .create(ModelModule(), appComponent)
            .inject(this)
    }

    @Inject
    lateinit var reducer: CytaZaReducer

    @Inject
    lateinit var resourcesManager: ResourceProvider

    @Inject
    lateinit var serverUrlResolver: ServerUrlResolver

    override val uiStateReducer: CytaZaReducer
        get() = reducer

    override val screenResources: ComposeRootDependencies
        get() = uiUpdater

    override fun handleEvent(event: CytaZaEvent) =
        when (event) {
            CytaZaEvent.OnMainButtonClick -> {
                // REQUEST_CODE_MEDIA_PICKER routes the picker's answer back to onNavigationResult.
                requestActivity(ComposeMediaPickerRequest(), REQUEST_CODE_MEDIA_PICKER)
            }
        }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?,
    ) {
        // A result is handled only when both the code and the result type match; any other pair is
        // ignored.
        when {
            requestCode == REQUEST_CODE_CIRCLE_CROP && requestResult is CircleCropResult -> {
                // The too-small dialog and the avatar branch below are independent. A too-small
                // result that also has an avatarId shows the dialog and still posts the URL.
                requestResult.takeIf { it.isTooSmall }?.let {
                    requestDialog(
                        ComposeInfoDialogRequest(
                            message = resourcesManager.getString(StringResources.message),
                            positiveButtonLabel = resourcesManager.getString(StringResources.positiveButton),
                        ),
                    )
                }
                requestResult.avatarId?.let {
                    // A null URL from the resolver becomes an empty string, so DorvoMexResult
                    // always receives a non-null value.
                    val url = serverUrlResolver.avatarUrl(it, false)
                        ?: ""
                    postActivityResult(DorvoMexResult(url))
                }
            }

            requestCode == REQUEST_CODE_MEDIA_PICKER && requestResult is ComposeMediaPickerResult -> {
                // Only the first picked image is cropped; an empty image list ends the flow with
                // no further request.
                requestResult.images.firstOrNull()?.let { image ->
                    requestActivity(
                        CircleCropRequest(
                            isFromCamera = image.isFromCamera,
                            serializedImageUri = image.uri,
                        ),
                        REQUEST_CODE_CIRCLE_CROP,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These two codes must stay distinct, or crop and picker results would be handled by the
         * wrong branch.
         */
        private const val REQUEST_CODE_MEDIA_PICKER = 0
        private const val REQUEST_CODE_CIRCLE_CROP = 1

        /**
         * The factory ignores modelClass and always builds CytaZaViewModel, so it
         * suits only that class.
         */
        fun createFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CytaZaViewModel() as T
        }
    }
}
