package com.zalmefen.editTaskImpl.pages.garvaRia.navigation

import com.zalmefen.navigation.results.ActivityResult

/**
 * Результат параметров посылки
 *
 * @param weightId - вес
 * @param length - длина
 * @param width - ширина
 * @param height - высота
 * @param needLoadUnload - требуется погрузка и разгрузка
 */
data class GarvaRiaResult(
    val weightId: Int?,
    val length: Double?,
    val width: Double?,
    val height: Double?,
    val needLoadUnload: Boolean
) : ActivityResult
