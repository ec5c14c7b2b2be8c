/*
 * An unscoped Dagger factory for PersonalInformationController. It stores the module plus ten
 * providers. Each get() pulls one value from every provider and passes them, in a fixed order, to
 * the module's providePersonalInformationController. It makes a new controller on every get(); the
 * component wraps it in DoubleCheck, so that happens once per component. The static
 * createController lets code that already holds instances reach the same module method without
 * providers.
 */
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

public final class PersonalInformationControllerFactory implements dagger.internal.Factory<PersonalInformationController> {
    /**
     * The module is held directly rather than through a provider, so every get() uses the same
     * module object.
     */
    private final PersonalInformationModule module;
    private final dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider;
    private final dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;
    private final dagger.internal.Provider<PersonalInformationEditorReducer> reducer;
    private final dagger.internal.Provider<InitializePersonalInformation> initializePersonalInformation;
    private final dagger.internal.Provider<EditPersonalInformation> editPersonalInformation;
    private final dagger.internal.Provider<GetPersonalInformationPhoneNumber> phoneNumberGetter;
    private final dagger.internal.Provider<GetPersonalInformationBirthDate> birthDateGetter;
    private final dagger.internal.Provider<GetDeleteProfileUrl> deleteProfileUrlProvider;
    private final dagger.internal.Provider<UploadPersonalInformation> uploadPersonalInformation;
    private final dagger.internal.Provider<ResourceProvider> reducerSourceProvider;

    /**
     * Instances come only through create, since the constructor is private. It copies references
     * without null checks, so a null provider fails only when get() reaches it.
     */
    private PersonalInformationControllerFactory(PersonalInformationModule personalInformationModule, dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider, dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider, dagger.internal.Provider<PersonalInformationEditorReducer> reducer, dagger.internal.Provider<InitializePersonalInformation> initializePersonalInformation, dagger.internal.Provider<EditPersonalInformation> editPersonalInformation, dagger.internal.Provider<GetPersonalInformationPhoneNumber> phoneNumberGetter, dagger.internal.Provider<GetPersonalInformationBirthDate> birthDateGetter, dagger.internal.Provider<GetDeleteProfileUrl> deleteProfileUrlProvider, dagger.internal.Provider<UploadPersonalInformation> uploadPersonalInformation, dagger.internal.Provider<ResourceProvider> reducerSourceProvider) {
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

    /**
     * Each of the ten providers has its own element type, so passing them in the wrong order does
     * not compile.
     */
    public static PersonalInformationControllerFactory create(PersonalInformationModule personalInformationModule, dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider, dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider, dagger.internal.Provider<PersonalInformationEditorReducer> reducer, dagger.internal.Provider<InitializePersonalInformation> initializePersonalInformation, dagger.internal.Provider<EditPersonalInformation> editPersonalInformation, dagger.internal.Provider<GetPersonalInformationPhoneNumber> phoneNumberGetter, dagger.internal.Provider<GetPersonalInformationBirthDate> birthDateGetter, dagger.internal.Provider<GetDeleteProfileUrl> deleteProfileUrlProvider, dagger.internal.Provider<UploadPersonalInformation> uploadPersonalInformation, dagger.internal.Provider<ResourceProvider> reducerSourceProvider) {
        return new PersonalInformationControllerFactory(personalInformationModule, presentationControllerProvider, osProvider, reducer, initializePersonalInformation, editPersonalInformation, phoneNumberGetter, birthDateGetter, deleteProfileUrlProvider, uploadPersonalInformation, reducerSourceProvider);
    }

    public static PersonalInformationController createController(PersonalInformationModule personalInformationModule, BaseControllerDependencies baseControllerDependencies, CachedThreadPoolDispatcher cachedThreadPoolDispatcher, PersonalInformationEditorReducer personalInformationEditorReducer, InitializePersonalInformation initializePersonalInformation, EditPersonalInformation editPersonalInformation, GetPersonalInformationPhoneNumber getPersonalInformationPhoneNumber, GetPersonalInformationBirthDate getPersonalInformationBirthDate, GetDeleteProfileUrl getDeleteProfileUrl, UploadPersonalInformation uploadPersonalInformation, ResourceProvider resourceProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so no null controller leaves this method.
        return dagger.internal.Preconditions.checkNotNullFromProvides(personalInformationModule.providePersonalInformationController(baseControllerDependencies, cachedThreadPoolDispatcher, personalInformationEditorReducer, initializePersonalInformation, editPersonalInformation, getPersonalInformationPhoneNumber, getPersonalInformationBirthDate, getDeleteProfileUrl, uploadPersonalInformation, resourceProvider));
    }

    @Override
    public PersonalInformationController get() {
        // The providers are called left to right. With the DoubleCheck providers the component
        // passes in, the first call here is what creates the reducer and the five interactors if
        // nothing asked for them earlier. If any provider throws, the later ones are not called
        // and no controller is built.
        return createController(this.module, this.presentationControllerProvider.get(), this.osProvider.get(), this.reducer.get(), this.initializePersonalInformation.get(), this.editPersonalInformation.get(), this.phoneNumberGetter.get(), this.birthDateGetter.get(), this.deleteProfileUrlProvider.get(), this.uploadPersonalInformation.get(), this.reducerSourceProvider.get());
    }
}
