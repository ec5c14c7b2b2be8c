/*
 * Builds IxsaRaStepController objects for a Dagger graph by resolving every dependency that the
 * step module's provideIxsaRaStepController method takes, from a CachedThreadPoolDispatcher and
 * BaseControllerDependencies through the step interactors to ResetErrors. create hands its
 * arguments to the private constructor, which only stores them. Each get() call resolves the
 * providers in declaration order and forwards the values to newInstance, which calls the module
 * and rejects a null result. All fields are final, so nothing changes between calls. newInstance
 * can also be called on its own with objects that are already built.
 */
package app.wizard.di;

import app.resources.ResourceProvider;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId;
import com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaStepRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.CheckSbr;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.IxsaRaStepReducer;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetBudget;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeEndValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeStartValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImageSessionKey;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImagesFromStorage;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetPrice;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetSbrMaxPrice;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetTextAreaValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageScheduler;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.ResetErrors;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetB2b;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetBudget;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeEndValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeStartValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetInputValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetMultiSelectValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPaymentLaterBannerHidden;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPrice;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSbr;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSingleSelectValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSwitchValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetTextAreaValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UpdateMultiSelectEditableValue;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageScheduler;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepController;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds IxsaRaStepController through the step module. It holds 33 providers, one per
 * module parameter after the module itself. The module is kept as a plain reference, so all get()
 * calls share it.
 */
public final class IxsaRaStepControllerFactory implements Factory<IxsaRaStepController> {
    /**
     * Used as the receiver of provideIxsaRaStepController rather than as an argument. It is never
     * null-checked here, so a null module fails with a NullPointerException only when get() or
     * newInstance runs.
     */
    private final IxsaRaStepModule module;

    /**
     * Resolved first in get() and passed as the first argument of the module method.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;

    /**
     * Resolved right after osProvider and passed as the module method's second argument, just
     * before the reducer.
     */
    private final Provider<BaseControllerDependencies> presentationControllerProvider;

    /**
     * From here to resetErrorsProvider, fields follow the parameter order of
     * provideIxsaRaStepController.
     */
    private final Provider<IxsaRaStepReducer> reducerProvider;

    private final Provider<SetSingleSelectValue> setSingleSelectValueProvider;

    /**
     * SetMultiSelectValue is also what provideSetMultiSelectValue returns, as
     * SetMultiSelectValueFactory shows. Which provider ends up here is decided only by the caller
     * of create.
     */
    private final Provider<SetMultiSelectValue> setMultiSelectValueProvider;

    private final Provider<UpdateMultiSelectEditableValue> updateMultiSelectEditableValueProvider;

    private final Provider<SetInputValue> setInputValueProvider;

    private final Provider<GetDateRangeStartValue> getDateRangeStartValueProvider;

    private final Provider<GetDateRangeEndValue> getDateRangeEndValueProvider;

    /**
     * Supplies the tenth argument of the module call. Its SetPrice type is the one SetPriceFactory
     * builds from a DataLocker and two repositories, but this factory only receives it as a
     * provider.
     */
    private final Provider<SetPrice> setPriceProvider;

    private final Provider<GetPrice> getPriceProvider;

    private final Provider<SetBudget> setBudgetProvider;

    private final Provider<GetBudget> getBudgetProvider;

    private final Provider<GetSbrMaxPrice> getSbrMaxPriceProvider;

    private final Provider<SetSwitchValue> setSwitchValueProvider;

    private final Provider<SetTextAreaValue> setTextAreaValueProvider;

    private final Provider<GetTextAreaValue> getTextAreaValueProvider;

    /**
     * Supplies the eighteenth argument. SetSbr is the type SetSbrFactory produces, so the
     * controller gets whatever object the provider passed to create returns.
     */
    private final Provider<SetSbr> setSbrProvider;

    private final Provider<SetB2b> setB2bProvider;

    private final Provider<SetDateRangeStartValue> setDateRangeStartValueProvider;

    private final Provider<SetDateRangeEndValue> setDateRangeEndValueProvider;

    /**
     * Twenty-second argument of the module call. It and removeImageSchedulerProvider are separated
     * by getImageSessionKeyProvider and getImagesFromStorageProvider. Any reordering of the
     * module's parameters must be mirrored in the fields, the constructor, get(), create and
     * newInstance.
     */
    private final Provider<UploadImageScheduler> uploadImageSchedulerProvider;

    private final Provider<GetImageSessionKey> getImageSessionKeyProvider;

    private final Provider<GetImagesFromStorage> getImagesFromStorageProvider;

    private final Provider<RemoveImageScheduler> removeImageSchedulerProvider;

    /**
     * Twenty-sixth argument. CheckSbr is the type the module's provideCheckSbr returns through
     * CheckSbrFactory, while here it arrives as an already wired provider.
     */
    private final Provider<CheckSbr> checkSbrProvider;

    private final Provider<EventController> eventControllerProvider;

    private final Provider<SaveInfoAboutDateRangeWithPeriod> saveInfoAboutDateRangeWithPeriodProvider;

    /**
     * Carries a ResourceProvider and is passed as the twenty-ninth argument, directly after
     * saveInfoAboutDateRangeWithPeriod and before the IxsaRaStepRequest.
     */
    private final Provider<ResourceProvider> extraProvider;

    /**
     * Resolved on every get() like the other providers, so each controller receives whatever
     * IxsaRaStepRequest the provider returns at the moment get() runs.
     */
    private final Provider<IxsaRaStepRequest> ixsaRaStepRequestProvider;

    private final Provider<GetCurrentFormId> getCurrentFormIdProvider;

    /**
     * Thirty-second argument. SetPaymentLaterBannerHidden is the type
     * SetPaymentLaterBannerHiddenFactory builds from a DataLocker and an IxsaRaRepository.
     */
    private final Provider<SetPaymentLaterBannerHidden> setPaymentLaterBannerHiddenProvider;

    /**
     * Last provider resolved in get(). If any earlier provider throws, this one is never called
     * and no controller is built.
     */
    private final Provider<ResetErrors> resetErrorsProvider;

    /**
     * Private, so create is the only way to obtain a factory. No argument is checked here, so a
     * null provider shows up only as a NullPointerException when get() dereferences it.
     */
    private IxsaRaStepControllerFactory(
            IxsaRaStepModule module,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<BaseControllerDependencies> presentationControllerProvider,
            Provider<IxsaRaStepReducer> reducerProvider,
            Provider<SetSingleSelectValue> setSingleSelectValueProvider,
            Provider<SetMultiSelectValue> setMultiSelectValueProvider,
            Provider<UpdateMultiSelectEditableValue> updateMultiSelectEditableValueProvider,
            Provider<SetInputValue> setInputValueProvider,
            Provider<GetDateRangeStartValue> getDateRangeStartValueProvider,
            Provider<GetDateRangeEndValue> getDateRangeEndValueProvider,
            Provider<SetPrice> setPriceProvider,
            Provider<GetPrice> getPriceProvider,
            Provider<SetBudget> setBudgetProvider,
            Provider<GetBudget> getBudgetProvider,
            Provider<GetSbrMaxPrice> getSbrMaxPriceProvider,
            Provider<SetSwitchValue> setSwitchValueProvider,
            Provider<SetTextAreaValue> setTextAreaValueProvider,
            Provider<GetTextAreaValue> getTextAreaValueProvider,
            Provider<SetSbr> setSbrProvider,
            Provider<SetB2b> setB2bProvider,
            Provider<SetDateRangeStartValue> setDateRangeStartValueProvider,
            Provider<SetDateRangeEndValue> setDateRangeEndValueProvider,
            Provider<UploadImageScheduler> uploadImageSchedulerProvider,
            Provider<GetImageSessionKey> getImageSessionKeyProvider,
            Provider<GetImagesFromStorage> getImagesFromStorageProvider,
            Provider<RemoveImageScheduler> removeImageSchedulerProvider,
            Provider<CheckSbr> checkSbrProvider,
            Provider<EventController> eventControllerProvider,
            Provider<SaveInfoAboutDateRangeWithPeriod> saveInfoAboutDateRangeWithPeriodProvider,
            Provider<ResourceProvider> extraProvider,
            Provider<IxsaRaStepRequest> ixsaRaStepRequestProvider,
            Provider<GetCurrentFormId> getCurrentFormIdProvider,
            Provider<SetPaymentLaterBannerHidden> setPaymentLaterBannerHiddenProvider,
            Provider<ResetErrors> resetErrorsProvider) {
        // Each assignment stores the reference as given. No provider is resolved during
        // construction, so building the factory never triggers construction of any dependency.
        this.module = module;
        this.osProvider = osProvider;
        this.presentationControllerProvider = presentationControllerProvider;
        this.reducerProvider = reducerProvider;
        this.setSingleSelectValueProvider = setSingleSelectValueProvider;
        this.setMultiSelectValueProvider = setMultiSelectValueProvider;
        this.updateMultiSelectEditableValueProvider = updateMultiSelectEditableValueProvider;
        this.setInputValueProvider = setInputValueProvider;
        this.getDateRangeStartValueProvider = getDateRangeStartValueProvider;
        this.getDateRangeEndValueProvider = getDateRangeEndValueProvider;
        this.setPriceProvider = setPriceProvider;
        this.getPriceProvider = getPriceProvider;
        this.setBudgetProvider = setBudgetProvider;
        this.getBudgetProvider = getBudgetProvider;
        this.getSbrMaxPriceProvider = getSbrMaxPriceProvider;
        this.setSwitchValueProvider = setSwitchValueProvider;
        this.setTextAreaValueProvider = setTextAreaValueProvider;
        this.getTextAreaValueProvider = getTextAreaValueProvider;
        this.setSbrProvider = setSbrProvider;
        this.setB2bProvider = setB2bProvider;
        this.setDateRangeStartValueProvider = setDateRangeStartValueProvider;
        this.setDateRangeEndValueProvider = setDateRangeEndValueProvider;
        this.uploadImageSchedulerProvider = uploadImageSchedulerProvider;
        this.getImageSessionKeyProvider = getImageSessionKeyProvider;
        this.getImagesFromStorageProvider = getImagesFromStorageProvider;
        this.removeImageSchedulerProvider = removeImageSchedulerProvider;
        this.checkSbrProvider = checkSbrProvider;
        this.eventControllerProvider = eventControllerProvider;
        this.saveInfoAboutDateRangeWithPeriodProvider = saveInfoAboutDateRangeWithPeriodProvider;
        this.extraProvider = extraProvider;
        this.ixsaRaStepRequestProvider = ixsaRaStepRequestProvider;
        this.getCurrentFormIdProvider = getCurrentFormIdProvider;
        this.setPaymentLaterBannerHiddenProvider = setPaymentLaterBannerHiddenProvider;
        this.resetErrorsProvider = resetErrorsProvider;
    }

    /**
     * Returns a controller built from freshly resolved dependencies on every call, so two calls
     * invoke each of the thirty-three providers twice. Whether the results share objects depends
     * on those providers' scoping, not on this factory.
     */
    @Override
    public IxsaRaStepController get() {
        // Java evaluates arguments left to right, so providers are called in exactly the order
        // listed. For example, reducerProvider.get() runs after
        // presentationControllerProvider.get() and before setSingleSelectValueProvider.get(). A
        // provider that throws stops every later call.
        return newInstance(
                module,
                osProvider.get(),
                presentationControllerProvider.get(),
                reducerProvider.get(),
                setSingleSelectValueProvider.get(),
                setMultiSelectValueProvider.get(),
                updateMultiSelectEditableValueProvider.get(),
                setInputValueProvider.get(),
                getDateRangeStartValueProvider.get(),
                getDateRangeEndValueProvider.get(),
                setPriceProvider.get(),
                getPriceProvider.get(),
                setBudgetProvider.get(),
                getBudgetProvider.get(),
                getSbrMaxPriceProvider.get(),
                setSwitchValueProvider.get(),
                setTextAreaValueProvider.get(),
                getTextAreaValueProvider.get(),
                setSbrProvider.get(),
                setB2bProvider.get(),
                setDateRangeStartValueProvider.get(),
                setDateRangeEndValueProvider.get(),
                uploadImageSchedulerProvider.get(),
                getImageSessionKeyProvider.get(),
                getImagesFromStorageProvider.get(),
                removeImageSchedulerProvider.get(),
                checkSbrProvider.get(),
                eventControllerProvider.get(),
                saveInfoAboutDateRangeWithPeriodProvider.get(),
                extraProvider.get(),
                ixsaRaStepRequestProvider.get(),
                getCurrentFormIdProvider.get(),
                setPaymentLaterBannerHiddenProvider.get(),
                resetErrorsProvider.get());
    }

    /**
     * Static entry point used instead of the private constructor. Every provider has a distinct
     * type argument, so passing two of them in swapped positions fails to compile instead of
     * wiring the wrong dependency.
     */
    public static IxsaRaStepControllerFactory create(
            IxsaRaStepModule module,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<BaseControllerDependencies> presentationControllerProvider,
            Provider<IxsaRaStepReducer> reducerProvider,
            Provider<SetSingleSelectValue> setSingleSelectValueProvider,
            Provider<SetMultiSelectValue> setMultiSelectValueProvider,
            Provider<UpdateMultiSelectEditableValue> updateMultiSelectEditableValueProvider,
            Provider<SetInputValue> setInputValueProvider,
            Provider<GetDateRangeStartValue> getDateRangeStartValueProvider,
            Provider<GetDateRangeEndValue> getDateRangeEndValueProvider,
            Provider<SetPrice> setPriceProvider,
            Provider<GetPrice> getPriceProvider,
            Provider<SetBudget> setBudgetProvider,
            Provider<GetBudget> getBudgetProvider,
            Provider<GetSbrMaxPrice> getSbrMaxPriceProvider,
            Provider<SetSwitchValue> setSwitchValueProvider,
            Provider<SetTextAreaValue> setTextAreaValueProvider,
            Provider<GetTextAreaValue> getTextAreaValueProvider,
            Provider<SetSbr> setSbrProvider,
            Provider<SetB2b> setB2bProvider,
            Provider<SetDateRangeStartValue> setDateRangeStartValueProvider,
            Provider<SetDateRangeEndValue> setDateRangeEndValueProvider,
            Provider<UploadImageScheduler> uploadImageSchedulerProvider,
            Provider<GetImageSessionKey> getImageSessionKeyProvider,
            Provider<GetImagesFromStorage> getImagesFromStorageProvider,
            Provider<RemoveImageScheduler> removeImageSchedulerProvider,
            Provider<CheckSbr> checkSbrProvider,
            Provider<EventController> eventControllerProvider,
            Provider<SaveInfoAboutDateRangeWithPeriod> saveInfoAboutDateRangeWithPeriodProvider,
            Provider<ResourceProvider> extraProvider,
            Provider<IxsaRaStepRequest> ixsaRaStepRequestProvider,
            Provider<GetCurrentFormId> getCurrentFormIdProvider,
            Provider<SetPaymentLaterBannerHidden> setPaymentLaterBannerHiddenProvider,
            Provider<ResetErrors> resetErrorsProvider) {
        // Forwards the arguments unchanged and in the same order. No provider is resolved until
        // get() is called on the returned factory.
        return new IxsaRaStepControllerFactory(
                module,
                osProvider,
                presentationControllerProvider,
                reducerProvider,
                setSingleSelectValueProvider,
                setMultiSelectValueProvider,
                updateMultiSelectEditableValueProvider,
                setInputValueProvider,
                getDateRangeStartValueProvider,
                getDateRangeEndValueProvider,
                setPriceProvider,
                getPriceProvider,
                setBudgetProvider,
                getBudgetProvider,
                getSbrMaxPriceProvider,
                setSwitchValueProvider,
                setTextAreaValueProvider,
                getTextAreaValueProvider,
                setSbrProvider,
                setB2bProvider,
                setDateRangeStartValueProvider,
                setDateRangeEndValueProvider,
                uploadImageSchedulerProvider,
                getImageSessionKeyProvider,
                getImagesFromStorageProvider,
                removeImageSchedulerProvider,
                checkSbrProvider,
                eventControllerProvider,
                saveInfoAboutDateRangeWithPeriodProvider,
                extraProvider,
                ixsaRaStepRequestProvider,
                getCurrentFormIdProvider,
                setPaymentLaterBannerHiddenProvider,
                resetErrorsProvider);
    }

    /**
     * Static and free of providers, so it can build a controller from objects that already exist.
     * The parameter order matches get() exactly, with the module first as the instance parameter.
     */
    public static IxsaRaStepController newInstance(
            IxsaRaStepModule instance,
            CachedThreadPoolDispatcher os,
            BaseControllerDependencies presentationController,
            IxsaRaStepReducer reducer,
            SetSingleSelectValue setSingleSelectValue,
            SetMultiSelectValue setMultiSelectValue,
            UpdateMultiSelectEditableValue updateMultiSelectEditableValue,
            SetInputValue setInputValue,
            GetDateRangeStartValue getDateRangeStartValue,
            GetDateRangeEndValue getDateRangeEndValue,
            SetPrice setPrice,
            GetPrice getPrice,
            SetBudget setBudget,
            GetBudget getBudget,
            GetSbrMaxPrice getSbrMaxPrice,
            SetSwitchValue setSwitchValue,
            SetTextAreaValue setTextAreaValue,
            GetTextAreaValue getTextAreaValue,
            SetSbr setSbr,
            SetB2b setB2b,
            SetDateRangeStartValue setDateRangeStartValue,
            SetDateRangeEndValue setDateRangeEndValue,
            UploadImageScheduler uploadImageScheduler,
            GetImageSessionKey getImageSessionKey,
            GetImagesFromStorage getImagesFromStorage,
            RemoveImageScheduler removeImageScheduler,
            CheckSbr checkSbr,
            EventController eventController,
            SaveInfoAboutDateRangeWithPeriod saveInfoAboutDateRangeWithPeriod,
            ResourceProvider extra,
            IxsaRaStepRequest ixsaRaStepRequest,
            GetCurrentFormId getCurrentFormId,
            SetPaymentLaterBannerHidden setPaymentLaterBannerHidden,
            ResetErrors resetErrors) {
        // The module receives the remaining thirty-three values in the same order.
        // checkNotNullFromProvides throws a NullPointerException if provideIxsaRaStepController
        // returns null, so neither newInstance nor get() returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideIxsaRaStepController(os, presentationController, reducer, setSingleSelectValue, setMultiSelectValue, updateMultiSelectEditableValue, setInputValue, getDateRangeStartValue, getDateRangeEndValue, setPrice, getPrice, setBudget, getBudget, getSbrMaxPrice, setSwitchValue, setTextAreaValue, getTextAreaValue, setSbr, setB2b, setDateRangeStartValue, setDateRangeEndValue, uploadImageScheduler, getImageSessionKey, getImagesFromStorage, removeImageScheduler, checkSbr, eventController, saveInfoAboutDateRangeWithPeriod, extra, ixsaRaStepRequest, getCurrentFormId, setPaymentLaterBannerHidden, resetErrors));
    }
}
