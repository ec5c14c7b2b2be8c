package imageupload.di

import android.content.Context
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.imageUploading.data.ImageUploadingApi
import com.zalmefen.imageUploading.data.ImageUploadingGateway
import com.zalmefen.imageUploading.interactors.UploadImage
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * The image upload: the upload API over the app's Retrofit, once as it is and once without
 * timeouts (for large files), the gateway over both, and the interactor.
 */
object UploadModule {

    fun provideService(retrofit: Retrofit): ImageUploadingApi = retrofit.create(ImageUploadingApi::class.java)

    /** The same API through the same client with its timeouts switched off. */
    fun provideAltService(retrofit: Retrofit): ImageUploadingApi {
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
            .connectTimeout(0, TimeUnit.MILLISECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .writeTimeout(0, TimeUnit.MILLISECONDS)
            .callTimeout(0, TimeUnit.MILLISECONDS)
            .build()
        return retrofit.newBuilder().client(client).build().create(ImageUploadingApi::class.java)
    }

    fun provideGateway(
        service: ImageUploadingApi,
        altService: ImageUploadingApi,
        context: Context,
        resolver: ServerUrlResolver
    ): ImageUploadingGateway = ImageUploadingGateway(context, service, altService, resolver)

    fun provideUploadImage(gateway: ImageUploadingGateway): UploadImage = UploadImage(gateway)
}
