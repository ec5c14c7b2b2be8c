package com.zalmefen.messagingImpl.conversation.presentation

import app.statemachine.State as MachineState

/**
 * Every state is a data object with no fields, so the presenter matches them directly. Each one
 * maps to a view call in ConversationPresenter.onStateChanged, so a new state needs a branch
 * there.
 */
sealed class State : MachineState {

    /**
     * Принимаем новые сообщения, содержимое экрана отображается
     */
    data object ContentReady : State()

    /**
     * Идет запрос списка сообщений, инициализация состояния экрана и подключение
     */
    data object ContentLoading : State()

    /**
     * Идет переподключение
     */
    data object SocketReconnecting : State()

    /**
     * Ошибка соединения
     */
    data object LostConnectionError : State()

    /**
     * Подключаемся
     */
    data object SocketConnecting : State()

    /**
     * Экран еще не инициализирован
     */
    data object NotInitialized : State()

    /**
     * Обновление списка сообщений
     */
    data object ContentReloading : State()

    /**
     * Ошибка инициализации
     */
    data object InitializationError : State()
}
