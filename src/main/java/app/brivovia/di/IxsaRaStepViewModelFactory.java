/*
 * Assembles an IxsaRaStepViewModel from 41 collaborators plus the module. create captures one
 * provider per collaborator. get() asks each provider for a value, left to right in declaration
 * order, and newInstance hands all of them, in the same order, to IxsaRaModule.provideViewModel.
 * The field list, constructor, create, get and newInstance must stay aligned position for
 * position, because each one passes the same sequence on to the next.
 */
package app.brivovia.di;

import android.location.LocationManager;

import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors;
import com.zalmefen.ixsaRaImpl.main.interactor.EventController;
import com.zalmefen.ixsaRaImpl.main.interactor.UpdatePromocode;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.AddImageToStorage;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.CheckSbr;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteAddress;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteTaskPhoto;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetAddress;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetBudget;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeEndValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeStartValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetImageSessionKey;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPhone;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPrice;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetSbrMaxPrice;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetTextAreaValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ResetErrors;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetAddress;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetB2b;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetBudget;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeEndValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeStartValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetInputValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMultiSelectValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMyLocation;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPhone;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPrice;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetRoundTrip;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSbr;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSingleSelectValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSwitchValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetTextAreaValue;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UpdateAddressByLocation;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadTaskPhoto;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepReducer;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepViewModel;
import com.zalmefen.network.interactors.promocode.AttachPromocode;
import com.zalmefen.presentation.compose.ComposeRootDependencies;

import app.resources.ResourceProvider;
import location.LocationUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a IxsaRaStepViewModel by calling the module's provideViewModel with the
 * current value of every provider held here. This class keeps no instance. Each get() calls
 * provideViewModel again, so any sharing of the ViewModel depends on the module or on whatever
 * wraps this factory.
 */
public final class IxsaRaStepViewModelFactory implements Factory<IxsaRaStepViewModel> {
  /**
   * The module whose provide method does the real construction. Despite the field name it is a
   * IxsaRaModule, and it is the only dependency passed through as-is rather than
   * behind a Provider.
   */
  private final IxsaRaModule component;

  /**
   * Resolved first in get(), so it is the earliest dependency requested on each build. Its value
   * reaches provideViewModel as composeState.
   */
  private final Provider<ComposeRootDependencies> composeStateProvider;

  /**
   * Second in the argument order. Its value is passed to provideViewModel as reducer.
   */
  private final Provider<IxsaRaStepReducer> reducerProvider;

  /**
   * Positions three to five of provideViewModel hold the single-select, multi-select and input
   * setters, in that order.
   */
  private final Provider<SetSingleSelectValue> setSingleSelectValueProvider;

  private final Provider<SetMultiSelectValue> setMultiSelectValueProvider;

  /**
   * Resolved fifth. SetInputValue closes the group of value setters that comes before the
   * date-range getters.
   */
  private final Provider<SetInputValue> setInputValueProvider;

  /**
   * The date-range getters sit at positions six and seven, well before their setters at eighteen
   * and nineteen. The order follows provideViewModel, not any pairing of getter with setter.
   */
  private final Provider<GetDateRangeStartValue> getDateRangeStartValueProvider;

  /**
   * Position seven. The end getter is always requested right after the start getter.
   */
  private final Provider<GetDateRangeEndValue> getDateRangeEndValueProvider;

  /**
   * The price and budget setters and getters alternate, setter first: SetPrice, GetPrice,
   * SetBudget and GetBudget fill positions eight to eleven.
   */
  private final Provider<SetPrice> setPriceProvider;

  /**
   * GetPriceFactory in this package implements Factory<GetPrice>, the same type this provider
   * yields.
   */
  private final Provider<GetPrice> getPriceProvider;

  private final Provider<SetBudget> setBudgetProvider;

  private final Provider<GetBudget> getBudgetProvider;

  /**
   * Position twelve. GetSbrMaxPriceFactory in this package yields the same type from a DataLocker
   * and an IxsaRaRepository.
   */
  private final Provider<GetSbrMaxPrice> getSbrMaxPriceProvider;

  /**
   * Position thirteen, between GetSbrMaxPrice and the text-area pair.
   */
  private final Provider<SetSwitchValue> setSwitchValueProvider;

  /**
   * The text-area setter and getter take positions fourteen and fifteen, setter first.
   * GetTextAreaValueFactory yields the getter's type.
   */
  private final Provider<SetTextAreaValue> setTextAreaValueProvider;

  private final Provider<GetTextAreaValue> getTextAreaValueProvider;

  /**
   * SetSbr and SetB2b are resolved back to back at positions sixteen and seventeen. CheckSbr comes
   * later, at twenty-one.
   */
  private final Provider<SetSbr> setSbrProvider;

  private final Provider<SetB2b> setB2bProvider;

  /**
   * The date-range setters come after the SBR and B2B setters. Start must stay before end to match
   * provideViewModel.
   */
  private final Provider<SetDateRangeStartValue> setDateRangeStartValueProvider;

  /**
   * Position nineteen. The end setter is resolved right after the start setter.
   */
  private final Provider<SetDateRangeEndValue> setDateRangeEndValueProvider;

  /**
   * Position twenty. Like every field here, it is resolved afresh on each get(), and the factory
   * stores no result.
   */
  private final Provider<GetImageSessionKey> getImageSessionKeyProvider;

  /**
   * Position twenty-one, resolved after the image session key and before the event controller.
   */
  private final Provider<CheckSbr> checkSbrProvider;

  /**
   * Position twenty-two, between CheckSbr and SaveInfoAboutDateRangeWithPeriod.
   */
  private final Provider<EventController> eventControllerProvider;

  /**
   * Position twenty-three, resolved just before the address group.
   */
  private final Provider<SaveInfoAboutDateRangeWithPeriod> saveInfoAboutDateRangeWithPeriodProvider;

  /**
   * The address setter, getter and delete take positions twenty-four to twenty-six, in that order.
   */
  private final Provider<SetAddress> setAddressProvider;

  private final Provider<GetAddress> getAddressProvider;

  private final Provider<DeleteAddress> deleteAddressProvider;

  /**
   * Position twenty-seven, between DeleteAddress and ResetErrors.
   */
  private final Provider<SetRoundTrip> setRoundTripProvider;

  /**
   * Position twenty-eight. ResetErrorsFactory in this package yields ResetErrors from a DataLocker
   * and an IxsaRaErrorsRepository.
   */
  private final Provider<ResetErrors> resetErrorsProvider;

  /**
   * The phone setter and getter take positions twenty-nine and thirty, setter first.
   */
  private final Provider<SetPhone> setPhoneProvider;

  private final Provider<GetPhone> getPhoneProvider;

  /**
   * The image-storage add, photo upload and photo delete fill positions thirty-one to
   * thirty-three. DeleteTaskPhotoFactory in this package yields the last of these types.
   */
  private final Provider<AddImageToStorage> addImageToStorageProvider;

  private final Provider<UploadTaskPhoto> uploadTaskPhotoProvider;

  private final Provider<DeleteTaskPhoto> deleteTaskPhotoProvider;

  /**
   * Its value reaches newInstance under the name userLocationInteractor, at position thirty-four.
   * WizardNavigatorFactory in this package implements Factory<LocationUpdater>.
   */
  private final Provider<LocationUpdater> locationUpdaterProvider;

  /**
   * Position thirty-five, between the LocationUpdater and LocationManager providers.
   */
  private final Provider<SetMyLocation> setMyLocationProvider;

  /**
   * Position thirty-six. newInstance receives the resolved LocationManager as
   * provideLocationManager, and LocationManagerFactory in this package yields this type from a
   * Context.
   */
  private final Provider<LocationManager> provideLocationManagerProvider;

  /**
   * Position thirty-seven, the last dependency before SoltaZoInteractors.
   */
  private final Provider<UpdateAddressByLocation> updateAddressByLocationProvider;

  /**
   * Position thirty-eight, just before the two promocode interactors.
   */
  private final Provider<SoltaZoInteractors> soltaZoInteractorsProvider;

  /**
   * Position thirty-nine, resolved right before UpdatePromocode.
   */
  private final Provider<AttachPromocode> attachPromocodeProvider;

  /**
   * Position forty, resolved right after AttachPromocode.
   */
  private final Provider<UpdatePromocode> updatePromocodeProvider;

  /**
   * The last argument. newInstance receives the resolved ResourceProvider under the parameter name
   * promocodeSourceProvider.
   */
  private final Provider<ResourceProvider> promocodeSourceProvider;

  /**
   * Private, so create is the only way to obtain a factory. It stores each argument unchanged and
   * resolves nothing. A null provider is accepted here and fails with a NullPointerException only
   * when get() calls it.
   */
  private IxsaRaStepViewModelFactory(IxsaRaModule component,
      Provider<ComposeRootDependencies> composeStateProvider,
      Provider<IxsaRaStepReducer> reducerProvider,
      Provider<SetSingleSelectValue> setSingleSelectValueProvider,
      Provider<SetMultiSelectValue> setMultiSelectValueProvider,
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
      Provider<GetImageSessionKey> getImageSessionKeyProvider,
      Provider<CheckSbr> checkSbrProvider,
      Provider<EventController> eventControllerProvider,
      Provider<SaveInfoAboutDateRangeWithPeriod> saveInfoAboutDateRangeWithPeriodProvider,
      Provider<SetAddress> setAddressProvider,
      Provider<GetAddress> getAddressProvider,
      Provider<DeleteAddress> deleteAddressProvider,
      Provider<SetRoundTrip> setRoundTripProvider,
      Provider<ResetErrors> resetErrorsProvider,
      Provider<SetPhone> setPhoneProvider,
      Provider<GetPhone> getPhoneProvider,
      Provider<AddImageToStorage> addImageToStorageProvider,
      Provider<UploadTaskPhoto> uploadTaskPhotoProvider,
      Provider<DeleteTaskPhoto> deleteTaskPhotoProvider,
      Provider<LocationUpdater> locationUpdaterProvider,
      Provider<SetMyLocation> setMyLocationProvider,
      Provider<LocationManager> provideLocationManagerProvider,
      Provider<UpdateAddressByLocation> updateAddressByLocationProvider,
      Provider<SoltaZoInteractors> soltaZoInteractorsProvider,
      Provider<AttachPromocode> attachPromocodeProvider,
      Provider<UpdatePromocode> updatePromocodeProvider,
      Provider<ResourceProvider> promocodeSourceProvider) {
    // Fields are assigned by name, so the order of these assignments does not matter. Only the
    // parameter order binds callers.
    this.component = component;
    this.composeStateProvider = composeStateProvider;
    this.reducerProvider = reducerProvider;
    this.setSingleSelectValueProvider = setSingleSelectValueProvider;
    this.setMultiSelectValueProvider = setMultiSelectValueProvider;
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
    this.getImageSessionKeyProvider = getImageSessionKeyProvider;
    this.checkSbrProvider = checkSbrProvider;
    this.eventControllerProvider = eventControllerProvider;
    this.saveInfoAboutDateRangeWithPeriodProvider = saveInfoAboutDateRangeWithPeriodProvider;
    this.setAddressProvider = setAddressProvider;
    this.getAddressProvider = getAddressProvider;
    this.deleteAddressProvider = deleteAddressProvider;
    this.setRoundTripProvider = setRoundTripProvider;
    this.resetErrorsProvider = resetErrorsProvider;
    this.setPhoneProvider = setPhoneProvider;
    this.getPhoneProvider = getPhoneProvider;
    this.addImageToStorageProvider = addImageToStorageProvider;
    this.uploadTaskPhotoProvider = uploadTaskPhotoProvider;
    this.deleteTaskPhotoProvider = deleteTaskPhotoProvider;
    this.locationUpdaterProvider = locationUpdaterProvider;
    this.setMyLocationProvider = setMyLocationProvider;
    this.provideLocationManagerProvider = provideLocationManagerProvider;
    this.updateAddressByLocationProvider = updateAddressByLocationProvider;
    this.soltaZoInteractorsProvider = soltaZoInteractorsProvider;
    this.attachPromocodeProvider = attachPromocodeProvider;
    this.updatePromocodeProvider = updatePromocodeProvider;
    this.promocodeSourceProvider = promocodeSourceProvider;
  }

  /**
   * Calls each of the 41 providers exactly once per invocation, left to right as Java evaluates
   * arguments, and then builds through newInstance. If any provider throws, the later providers
   * are not asked and provideViewModel is not reached, although the earlier providers have already
   * been called.
   */
  @Override
  public IxsaRaStepViewModel get() {
    // Adding a dependency means adding one .get() here at the same position as in newInstance.
    // Leaving it out does not compile, because newInstance takes exactly 42 parameters.
    return newInstance(component, composeStateProvider.get(), reducerProvider.get(), setSingleSelectValueProvider.get(), setMultiSelectValueProvider.get(), setInputValueProvider.get(), getDateRangeStartValueProvider.get(), getDateRangeEndValueProvider.get(), setPriceProvider.get(), getPriceProvider.get(), setBudgetProvider.get(), getBudgetProvider.get(), getSbrMaxPriceProvider.get(), setSwitchValueProvider.get(), setTextAreaValueProvider.get(), getTextAreaValueProvider.get(), setSbrProvider.get(), setB2bProvider.get(), setDateRangeStartValueProvider.get(), setDateRangeEndValueProvider.get(), getImageSessionKeyProvider.get(), checkSbrProvider.get(), eventControllerProvider.get(), saveInfoAboutDateRangeWithPeriodProvider.get(), setAddressProvider.get(), getAddressProvider.get(), deleteAddressProvider.get(), setRoundTripProvider.get(), resetErrorsProvider.get(), setPhoneProvider.get(), getPhoneProvider.get(), addImageToStorageProvider.get(), uploadTaskPhotoProvider.get(), deleteTaskPhotoProvider.get(), locationUpdaterProvider.get(), setMyLocationProvider.get(), provideLocationManagerProvider.get(), updateAddressByLocationProvider.get(), soltaZoInteractorsProvider.get(), attachPromocodeProvider.get(), updatePromocodeProvider.get(), promocodeSourceProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor. Building the factory is
   * cheap, because no provider is resolved until get().
   */
  public static IxsaRaStepViewModelFactory create(
      IxsaRaModule component,
      Provider<ComposeRootDependencies> composeStateProvider,
      Provider<IxsaRaStepReducer> reducerProvider,
      Provider<SetSingleSelectValue> setSingleSelectValueProvider,
      Provider<SetMultiSelectValue> setMultiSelectValueProvider,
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
      Provider<GetImageSessionKey> getImageSessionKeyProvider,
      Provider<CheckSbr> checkSbrProvider,
      Provider<EventController> eventControllerProvider,
      Provider<SaveInfoAboutDateRangeWithPeriod> saveInfoAboutDateRangeWithPeriodProvider,
      Provider<SetAddress> setAddressProvider,
      Provider<GetAddress> getAddressProvider,
      Provider<DeleteAddress> deleteAddressProvider,
      Provider<SetRoundTrip> setRoundTripProvider,
      Provider<ResetErrors> resetErrorsProvider,
      Provider<SetPhone> setPhoneProvider,
      Provider<GetPhone> getPhoneProvider,
      Provider<AddImageToStorage> addImageToStorageProvider,
      Provider<UploadTaskPhoto> uploadTaskPhotoProvider,
      Provider<DeleteTaskPhoto> deleteTaskPhotoProvider,
      Provider<LocationUpdater> locationUpdaterProvider,
      Provider<SetMyLocation> setMyLocationProvider,
      Provider<LocationManager> provideLocationManagerProvider,
      Provider<UpdateAddressByLocation> updateAddressByLocationProvider,
      Provider<SoltaZoInteractors> soltaZoInteractorsProvider,
      Provider<AttachPromocode> attachPromocodeProvider,
      Provider<UpdatePromocode> updatePromocodeProvider,
      Provider<ResourceProvider> promocodeSourceProvider) {
    // These arguments follow the constructor's order exactly, and a misplaced one is usually
    // rejected by the compiler because the positions have different declared types.
    return new IxsaRaStepViewModelFactory(component, composeStateProvider, reducerProvider, setSingleSelectValueProvider, setMultiSelectValueProvider, setInputValueProvider, getDateRangeStartValueProvider, getDateRangeEndValueProvider, setPriceProvider, getPriceProvider, setBudgetProvider, getBudgetProvider, getSbrMaxPriceProvider, setSwitchValueProvider, setTextAreaValueProvider, getTextAreaValueProvider, setSbrProvider, setB2bProvider, setDateRangeStartValueProvider, setDateRangeEndValueProvider, getImageSessionKeyProvider, checkSbrProvider, eventControllerProvider, saveInfoAboutDateRangeWithPeriodProvider, setAddressProvider, getAddressProvider, deleteAddressProvider, setRoundTripProvider, resetErrorsProvider, setPhoneProvider, getPhoneProvider, addImageToStorageProvider, uploadTaskPhotoProvider, deleteTaskPhotoProvider, locationUpdaterProvider, setMyLocationProvider, provideLocationManagerProvider, updateAddressByLocationProvider, soltaZoInteractorsProvider, attachPromocodeProvider, updatePromocodeProvider, promocodeSourceProvider);
  }

  /**
   * Static, so a caller that already holds resolved values can build the ViewModel without any
   * providers. Each of the 41 dependencies has its own declared type, which helps the compiler
   * flag a misplaced argument when a parameter is added or moved.
   */
  public static IxsaRaStepViewModel newInstance(
      IxsaRaModule instance,
      ComposeRootDependencies composeState,
      IxsaRaStepReducer reducer,
      SetSingleSelectValue setSingleSelectValue,
      SetMultiSelectValue setMultiSelectValue,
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
      GetImageSessionKey getImageSessionKey,
      CheckSbr checkSbr,
      EventController eventController,
      SaveInfoAboutDateRangeWithPeriod saveInfoAboutDateRangeWithPeriod,
      SetAddress setAddress,
      GetAddress getAddress,
      DeleteAddress deleteAddress,
      SetRoundTrip setRoundTrip,
      ResetErrors resetErrors,
      SetPhone setPhone,
      GetPhone getPhone,
      AddImageToStorage addImageToStorage,
      UploadTaskPhoto uploadTaskPhoto,
      DeleteTaskPhoto deleteTaskPhoto,
      LocationUpdater userLocationInteractor,
      SetMyLocation setMyLocation,
      LocationManager provideLocationManager,
      UpdateAddressByLocation updateAddressByLocation,
      SoltaZoInteractors soltaZoInteractors,
      AttachPromocode attachPromocode,
      UpdatePromocode updatePromocode,
      ResourceProvider promocodeSourceProvider) {
    // The module method runs on every call with no caching here. Its result passes through
    // Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(composeState, reducer, setSingleSelectValue, setMultiSelectValue, setInputValue, getDateRangeStartValue, getDateRangeEndValue, setPrice, getPrice, setBudget, getBudget, getSbrMaxPrice, setSwitchValue, setTextAreaValue, getTextAreaValue, setSbr, setB2b, setDateRangeStartValue, setDateRangeEndValue, getImageSessionKey, checkSbr, eventController, saveInfoAboutDateRangeWithPeriod, setAddress, getAddress, deleteAddress, setRoundTrip, resetErrors, setPhone, getPhone, addImageToStorage, uploadTaskPhoto, deleteTaskPhoto, userLocationInteractor, setMyLocation, provideLocationManager, updateAddressByLocation, soltaZoInteractors, attachPromocode, updatePromocode, promocodeSourceProvider));
  }
}
