package com.zalmefen.blog

import com.zalmefen.navigation.requests.FragmentRequest

/**
 * Запрос на открытие фрагмента экрана блога.
 */

object BlogRequest : FragmentRequest
