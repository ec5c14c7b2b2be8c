/*
 * Navigation request for the subcategory page, carrying the category to show and where
 * verification started.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.subcategory.navigation

import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.verificationSimplified.VerificationStartingSource

data class SubcategoryRequest(
    val categoryId: Long,
    val startSource: VerificationStartingSource,
) : NavigationRequest
