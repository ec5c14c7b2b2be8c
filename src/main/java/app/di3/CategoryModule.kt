/*
 * Creates CategoryApi from the given Retrofit and wraps it in GetAgreeCalreRenCategories, its only
 * dependency.
 */
package app.di3

import app.categories.CategoryApi
import com.zalmefen.network.interactors.categories.GetAgreeCalreRenCategories
import retrofit2.Retrofit

internal object CategoryModule {

    fun provideCategoryApi(retrofit: Retrofit) = retrofit.create(CategoryApi::class.java)

    fun provideGetAgreeCalreRenCategories(apiInterface: CategoryApi) = GetAgreeCalreRenCategories(apiInterface)
}
