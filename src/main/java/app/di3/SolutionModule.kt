/*
 * Supplies the offer and execution interactors, all wrapping one SolutionsApi made from Retrofit.
 * Twelve of the thirteen interactors need only that API; AcceptContacts also needs a
 * ResourceProvider. Each provider constructs a new object on every call.
 */
package app.di3

import app.resources.ResourceProvider
import com.zalmefen.network.interactors.solutions.AcceptContacts
import com.zalmefen.network.interactors.solutions.ApproveByExecutor
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.network.interactors.solutions.DraneZa
import com.zalmefen.network.interactors.solutions.DraneZaAndFinish
import com.zalmefen.network.interactors.solutions.DeclineByExecutor
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.network.interactors.solutions.DeleteExecutorOffer
import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.network.interactors.solutions.ValidateOffer
import retrofit2.Retrofit
import solutions.SolutionsApi

internal object SolutionModule {

    /**
     * The only provider here with a second dependency, so wiring must supply a ResourceProvider as
     * well as the API.
     */
    fun provideAcceptContacts(apiInterface: SolutionsApi, resourcesManager: ResourceProvider) = AcceptContacts(apiInterface, resourcesManager)

    fun provideApproveByExecutor(apiInterface: SolutionsApi) = ApproveByExecutor(apiInterface)

    fun provideApproveExecution(apiInterface: SolutionsApi) = ApproveExecution(apiInterface)

    /**
     * DraneZa and DraneZaAndFinish are separate interactors over the same API, and each gets its
     * own provider.
     */
    fun provideDraneZa(apiInterface: SolutionsApi) = DraneZa(apiInterface)

    fun provideDraneZaAndFinish(apiInterface: SolutionsApi) = DraneZaAndFinish(apiInterface)

    fun provideDeclineByExecutor(apiInterface: SolutionsApi) = DeclineByExecutor(apiInterface)

    fun provideDeclineExecution(apiInterface: SolutionsApi) = DeclineExecution(apiInterface)

    fun provideDeleteExecutorOffer(apiInterface: SolutionsApi) = DeleteExecutorOffer(apiInterface)

    fun provideNotifyExecutorChatWasOpened(apiInterface: SolutionsApi) = NotifyExecutorChatWasOpened(apiInterface)

    fun provideNotifyExecutorPhoneWasOpened(apiInterface: SolutionsApi) = NotifyExecutorPhoneWasOpened(apiInterface)

    fun provideRequestExecutorContacts(apiInterface: SolutionsApi) = RequestExecutorContacts(apiInterface)

    fun provideSaveOffer(apiInterface: SolutionsApi) = SaveOffer(apiInterface)

    /**
     * Declared near the end, yet all thirteen other providers take its result, so it must run
     * first. Passing the same result to each keeps one proxy for the whole group.
     */
    fun provideSolutionApi(retrofit: Retrofit) = retrofit.create(SolutionsApi::class.java)

    fun provideValidateOffer(apiInterface: SolutionsApi) = ValidateOffer(apiInterface)
}
