package personalinfo.di;

import app.resources.ResourceProvider;

import com.zalmefen.network.interactors.tokens.GetDeleteProfileUrl;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.personalInformationImpl.interactors.EditPersonalInformation;
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationBirthDate;
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationPhoneNumber;
import com.zalmefen.personalInformationImpl.interactors.InitializePersonalInformation;
import com.zalmefen.personalInformationImpl.interactors.PersonalInformationEditorReducer;
import com.zalmefen.personalInformationImpl.interactors.UploadPersonalInformation;
import com.zalmefen.personalInformationImpl.presentation.PersonalInformationController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

/**
 * Builds a PersonalInformationController from the module and ten providers. Every get() calls the
 * module again.
 */
public final class PersonalInformationControllerFactory implements dagger.internal.d_2<PersonalInformationController> {
    private final PersonalInformationModule module;
    private final dagger.internal.j_2<BaseControllerDependencies> presentationControllerProvider;
    private final dagger.internal.j_2<CachedThreadPoolDispatcher> osProvider;
    private final dagger.internal.j_2<PersonalInformationEditorReducer> reducer;
    private final dagger.internal.j_2<InitializePersonalInformation> initializePersonalInformation;
    private final dagger.internal.j_2<EditPersonalInformation> editPersonalInformation;
    private final dagger.internal.j_2<GetPersonalInformationPhoneNumber> phoneNumberGetter;
    private final dagger.internal.j_2<GetPersonalInformationBirthDate> birthDateGetter;
    private final dagger.internal.j_2<GetDeleteProfileUrl> deleteProfileUrlProvider;
    private final dagger.internal.j_2<UploadPersonalInformation> uploadPersonalInformation;
    private final dagger.internal.j_2<ResourceProvider> reducerSourceProvider;

    /**
     * Each provider has its own type argument, so swapping two of them here or in create() fails
     * to compile. The order must still match create().
     */
    private PersonalInformationControllerFactory(PersonalInformationModule personalInformationModule, dagger.internal.j_2<BaseControllerDependencies> presentationControllerProvider, dagger.internal.j_2<CachedThreadPoolDispatcher> osProvider, dagger.internal.j_2<PersonalInformationEditorReducer> reducer, dagger.internal.j_2<InitializePersonalInformation> initializePersonalInformation, dagger.internal.j_2<EditPersonalInformation> editPersonalInformation, dagger.internal.j_2<GetPersonalInformationPhoneNumber> phoneNumberGetter, dagger.internal.j_2<GetPersonalInformationBirthDate> birthDateGetter, dagger.internal.j_2<GetDeleteProfileUrl> deleteProfileUrlProvider, dagger.internal.j_2<UploadPersonalInformation> uploadPersonalInformation, dagger.internal.j_2<ResourceProvider> reducerSourceProvider) {
        this.module = personalInformationModule;
        this.presentationControllerProvider = presentationControllerProvider;
        this.osProvider = osProvider;
        this.reducer = reducer;
        this.initializePersonalInformation = initializePersonalInformation;
        this.editPersonalInformation = editPersonalInformation;
        this.phoneNumberGetter = phoneNumberGetter;
        this.birthDateGetter = birthDateGetter;
        this.deleteProfileUrlProvider = deleteProfileUrlProvider;
        this.uploadPersonalInformation = uploadPersonalInformation;
        this.reducerSourceProvider = reducerSourceProvider;
    }

    public static PersonalInformationControllerFactory create(PersonalInformationModule personalInformationModule, dagger.internal.j_2<BaseControllerDependencies> presentationControllerProvider, dagger.internal.j_2<CachedThreadPoolDispatcher> osProvider, dagger.internal.j_2<PersonalInformationEditorReducer> reducer, dagger.internal.j_2<InitializePersonalInformation> initializePersonalInformation, dagger.internal.j_2<EditPersonalInformation> editPersonalInformation, dagger.internal.j_2<GetPersonalInformationPhoneNumber> phoneNumberGetter, dagger.internal.j_2<GetPersonalInformationBirthDate> birthDateGetter, dagger.internal.j_2<GetDeleteProfileUrl> deleteProfileUrlProvider, dagger.internal.j_2<UploadPersonalInformation> uploadPersonalInformation, dagger.internal.j_2<ResourceProvider> reducerSourceProvider) {
        return new PersonalInformationControllerFactory(personalInformationModule, presentationControllerProvider, osProvider, reducer, initializePersonalInformation, editPersonalInformation, phoneNumberGetter, birthDateGetter, deleteProfileUrlProvider, uploadPersonalInformation, reducerSourceProvider);
    }

    /**
     * Works without providers: takes dependencies that are already built and hands them to the
     * module in the same order.
     */
    public static PersonalInformationController createController(PersonalInformationModule personalInformationModule, BaseControllerDependencies baseControllerDependencies, CachedThreadPoolDispatcher cachedThreadPoolDispatcher, PersonalInformationEditorReducer personalInformationEditorReducer, InitializePersonalInformation initializePersonalInformation, EditPersonalInformation editPersonalInformation, GetPersonalInformationPhoneNumber getPersonalInformationPhoneNumber, GetPersonalInformationBirthDate getPersonalInformationBirthDate, GetDeleteProfileUrl getDeleteProfileUrl, UploadPersonalInformation uploadPersonalInformation, ResourceProvider resourceProvider) {
        return dagger.internal.i_2.e(personalInformationModule.providePersonalInformationController(baseControllerDependencies, cachedThreadPoolDispatcher, personalInformationEditorReducer, initializePersonalInformation, editPersonalInformation, getPersonalInformationPhoneNumber, getPersonalInformationBirthDate, getDeleteProfileUrl, uploadPersonalInformation, resourceProvider));
    }

    @Override
    public PersonalInformationController get() {
        // Every call fetches all ten dependencies afresh, in parameter order. If any provider
        // throws, the later ones are not asked and the module is not called.
        return createController(this.module, this.presentationControllerProvider.get(), this.osProvider.get(), this.reducer.get(), this.initializePersonalInformation.get(), this.editPersonalInformation.get(), this.phoneNumberGetter.get(), this.birthDateGetter.get(), this.deleteProfileUrlProvider.get(), this.uploadPersonalInformation.get(), this.reducerSourceProvider.get());
    }
}
