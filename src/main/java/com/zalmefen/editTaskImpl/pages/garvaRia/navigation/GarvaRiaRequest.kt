package com.zalmefen.editTaskImpl.pages.garvaRia.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Запрос параметров посылки
 *
 * @param categoryId - категория
 * @param subcategoryId - подкатегория
 * @param weightId - вес
 * @param length - длина
 * @param width - ширина
 * @param height - высота
 * @param needLoadUnload - требуется погрузка и разгрузка
 */
data class GarvaRiaRequest(
    val categoryId: Long,
    val subcategoryId: Long,
    val weightId: Int?,
    val length: Double?,
    val width: Double?,
    val height: Double?,
    val needLoadUnload: Boolean
) : ActivityRequest
