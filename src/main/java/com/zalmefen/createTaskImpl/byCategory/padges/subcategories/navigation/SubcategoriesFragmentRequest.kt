/*
 * Navigation request carrying a category's id and title; the controller uses categoryId both to
 * load subcategories and to build the next request.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class SubcategoriesFragmentRequest(
        val categoryId: Long,
        val categoryTitle: String
) : NavigationRequest
