/*
 * Produces a FormsApi proxy and the form interactors that wrap it. Although provideFormsApi sits
 * in the middle of the object, it is the one to call first, because all six interactor providers
 * take its result.
 */
package app.di3

import com.zalmefen.network.interactors.forms.CreateEditStep
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft
import com.zalmefen.network.interactors.forms.GetLanriTro
import com.zalmefen.network.interactors.forms.PutEditStep
import com.zalmefen.network.interactors.forms.PutStep
import com.zalmefen.network.interactors.forms.StartTask
import app.form.dto.FormsApi
import retrofit2.Retrofit

object FormsModule {

    fun provideCreateEditStep(apiInterface: FormsApi): CreateEditStep {
        return CreateEditStep(apiInterface)
    }

    fun provideCreateTaskFromDraft(apiInterface: FormsApi): CreateTaskFromDraft {
        return CreateTaskFromDraft(apiInterface)
    }

    /**
     * Each call asks Retrofit for a new FormsApi proxy, so callers wanting one shared instance
     * should call this once and reuse the result.
     */
    fun provideFormsApi(retrofit: Retrofit): FormsApi {
        return retrofit.create(FormsApi::class.java)
    }

    fun provideGetLanriTro(apiInterface: FormsApi): GetLanriTro {
        return GetLanriTro(apiInterface)
    }

    fun providePutEditStep(apiInterface: FormsApi): PutEditStep {
        return PutEditStep(apiInterface)
    }

    fun providePutStep(apiInterface: FormsApi): PutStep {
        return PutStep(apiInterface)
    }

    fun provideStartTask(apiInterface: FormsApi): StartTask {
        return StartTask(apiInterface)
    }
}
