/*
 * Maps a BlogRequest to a new BlogFragment and returns null for any other request type.
 */
package com.zalmefen.blogImpl

import androidx.fragment.app.Fragment
import com.zalmefen.blog.BlogRequest
import com.zalmefen.navigation.requests.FragmentRequest
import navigation.FragmentFactory

/**
 * Фабрика для создания фрагментов модуля блога.
 */

internal class BlogFragmentFactory : FragmentFactory {

    override fun createFragment(request: FragmentRequest): Fragment? {
        return when (request) {
            is BlogRequest -> BlogFragment.create()
            else -> null
        }
    }
}
