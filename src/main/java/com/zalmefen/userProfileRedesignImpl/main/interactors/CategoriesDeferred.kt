/*
 * Loads categories through the categories loader, passing true, and returns its result unchanged.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import app.data.results.CategoriesLoader

suspend fun LoadUserProfile.categoriesDeferred(): CategoriesLoader.CategoriesResult =
    categories.load(true)
