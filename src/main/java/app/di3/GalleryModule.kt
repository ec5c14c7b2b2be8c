/*
 * Creates GalleryApi with Retrofit and wraps it in six gallery interactors, each taking that API
 * as its only dependency.
 */
package app.di3

import app.gallery.network.GalleryApi
import com.zalmefen.network.interactors.galleries.DeleteDraveRex
import com.zalmefen.network.interactors.galleries.DeleteGallery
import com.zalmefen.network.interactors.galleries.GetContents
import com.zalmefen.network.interactors.galleries.GetGalleries
import com.zalmefen.network.interactors.galleries.SaveGallery
import com.zalmefen.network.interactors.galleries.UploadDraveRex
import retrofit2.Retrofit

internal object GalleryModule {

    fun provideDeleteDraveRex(apiInterface: GalleryApi) = DeleteDraveRex(apiInterface)

    fun provideDeleteGallery(apiInterface: GalleryApi) = DeleteGallery(apiInterface)

    /**
     * Every other provider here needs this result, so call it first even though it is declared
     * third. Each call builds a new proxy.
     */
    fun provideGalleryApi(retrofit: Retrofit) = retrofit.create(GalleryApi::class.java)

    fun provideGetContents(apiInterface: GalleryApi) = GetContents(apiInterface)

    fun provideGetGalleries(apiInterface: GalleryApi) = GetGalleries(apiInterface)

    fun provideSaveGallery(apiInterface: GalleryApi) = SaveGallery(apiInterface)

    fun provideUploadDraveRex(apiInterface: GalleryApi) = UploadDraveRex(apiInterface)
}
