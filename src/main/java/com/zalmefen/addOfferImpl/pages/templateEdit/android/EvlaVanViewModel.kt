package com.zalmefen.addOfferImpl.pages.templateEdit.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import addoffer.templateedit.di.EvlaVanComponent
import addoffer.templateedit.di.EvlaVanModule
import kotlinx.coroutines.SupervisorJob

/**
 * Класс, хранящий [EvlaVanComponent] с привязкой к жизненному циклу представления.
 *
 * Фабрика при создании позволяет передать request в дочерний компонент [EvlaVanComponent].
 *
 * @property component Компонент с предоставлением [EvlaVanComponent]
 * для инъекций во фрагмент.
 *
 * @param parentComponent Родительский компонент.
 * @param request Параметры запроса на редактирование шаблона.
 */
class EvlaVanViewModel(
    parentComponent: AddOfferComponent,
    request: EvlaVanRequest
) : ViewModel() {

    /**
     * A SupervisorJob lets one failed child fail without cancelling its siblings. Cancelling it in
     * onCleared stops the page's work when the view model is discarded.
     */
    private val job = SupervisorJob()

    /** Компонент для подключения presenter. */
    val component = parentComponent.evlaVanComponent(
        EvlaVanModule(
            job,
            request
        )
    )

    override fun onCleared() = job.cancel()

    companion object {

        /** Возвращает фабрику для view model. */
        fun createFactory(
            parentComponent: AddOfferComponent,
            request: EvlaVanRequest
        ) = object : ViewModelProvider.Factory {
            // The cast is unchecked because this factory always builds EvlaVanViewModel,
            // whatever modelClass is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EvlaVanViewModel(
                    parentComponent,
                    request
                ) as T
            }
        }
    }
}
