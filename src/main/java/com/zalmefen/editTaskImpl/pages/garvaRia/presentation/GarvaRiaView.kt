package com.zalmefen.editTaskImpl.pages.garvaRia.presentation

/**
 * Экран выбора параметров посылки
 */
interface GarvaRiaView {

    /**
     * Установка описания
     *
     * @param title - описание
     */
    fun setDescription(title: String)

    /**
     * Установка строки диапазона веса
     *
     * @param text - диапазон данных
     */
    fun setWeightText(text: String)

    /**
     * Запись данных о длине
     *
     * @param length - длина
     */
    fun setLength(length: Double?)

    /**
     * Запись данных о высоте
     *
     * @param height - высота
     */
    fun setHeight(height: Double?)

    /**
     * Запись данных о ширине
     *
     * @param width - ширина
     */
    fun setWidth(width: Double?)

    /**
     * Видимость секции высоты
     *
     * @param isVisible - отображать или скрывать
     */
    fun setHeightVisible(isVisible: Boolean)

    /**
     * Видимость секции ширины
     *
     * @param isVisible - отображать или скрывать
     */
    fun setWidthVisible(isVisible: Boolean)

    /**
     * Отметка чекбокса
     *
     * @param isChecked - отмечен или нет
     */
    fun setLoadUnloadChecked(isChecked: Boolean)

    /**
     * Отметка чекбокса
     *
     * @param isChecked - отмечен или нет
     */
    fun setNeedLoadUnload(isChecked: Boolean)

    /**
     * Видимость прогресса
     *
     * @param isVisible - отображать или скрыть
     */
    fun setProgressVisible(isVisible: Boolean)

    /**
     * Видимость секции с данными
     *
     * @param isVisible - отображать или скрыть
     */
    fun setContentVisible(isVisible: Boolean)

    /**
     * Установка текста заголовка
     *
     * @param title - текст заголовка
     */
    fun setHeader(title: String)
    /**
     * Установка текста подзаголовка
     *
     * @param subtitle - текст подзаголовка
     */
    fun setSubtitle(subtitle: String)

}
