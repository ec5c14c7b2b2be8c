/*
 * Creates the EditTaskAddressController by resolving ten providers and passing their values, with
 * the module, to EditTaskAddressModule.provideController. create only stores the providers, so
 * wiring costs nothing and nothing is built until get runs. Each get resolves every provider and
 * calls the module again, and the component wraps this factory in a memoizing provider to keep a
 * single controller. The static provide method holds the module call and its null check, and it
 * can also be called directly with ready-made values.
 */
package editTask.addressSuggestions;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskAddressImpl.interactors.EditTaskAddressReducer;
import com.zalmefen.editTaskAddressImpl.interactors.GetAddressByLocation;
import com.zalmefen.editTaskAddressImpl.interactors.GetAddressFromSuggestion;
import com.zalmefen.editTaskAddressImpl.interactors.InitTaskAddresses;
import com.zalmefen.editTaskAddressImpl.interactors.SetSearchAddressText;
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressHistory;
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressSuggestions;
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Keeps the module and one provider per controller input. All fields are final and set once in the
 * private constructor, which only create calls.
 */
public final class EditTaskAddressControllerFactory implements Factory<EditTaskAddressController> {
  private final EditTaskAddressModule module;

  private final Provider<BaseControllerDependencies> screenControllerProvider;

  private final Provider<InitTaskAddresses> initTaskAddressesProvider;

  private final Provider<SetSearchAddressText> setSearchAddressTextProvider;

  private final Provider<UpdateTaskAddressSuggestions> updateTaskAddressSuggestionsProvider;

  private final Provider<GetAddressByLocation> getAddressByLocationProvider;

  /**
   * Supplies the CachedThreadPoolDispatcher that reaches the module as the scheduler argument.
   */
  private final Provider<CachedThreadPoolDispatcher> schedulerProvider;

  private final Provider<EditTaskAddressReducer> editTaskAddressReducerProvider;

  /**
   * Supplies the ResourceProvider that reaches the module as the errorReporter argument.
   */
  private final Provider<ResourceProvider> errorReporterProvider;

  private final Provider<UpdateTaskAddressHistory> updateTaskAddressHistoryProvider;

  private final Provider<GetAddressFromSuggestion> getAddressFromSuggestionProvider;

  private EditTaskAddressControllerFactory(EditTaskAddressModule module,
      Provider<BaseControllerDependencies> screenControllerProvider,
      Provider<InitTaskAddresses> initTaskAddressesProvider,
      Provider<SetSearchAddressText> setSearchAddressTextProvider,
      Provider<UpdateTaskAddressSuggestions> updateTaskAddressSuggestionsProvider,
      Provider<GetAddressByLocation> getAddressByLocationProvider,
      Provider<CachedThreadPoolDispatcher> schedulerProvider,
      Provider<EditTaskAddressReducer> editTaskAddressReducerProvider,
      Provider<ResourceProvider> errorReporterProvider,
      Provider<UpdateTaskAddressHistory> updateTaskAddressHistoryProvider,
      Provider<GetAddressFromSuggestion> getAddressFromSuggestionProvider) {
    this.module = module;
    this.screenControllerProvider = screenControllerProvider;
    this.initTaskAddressesProvider = initTaskAddressesProvider;
    this.setSearchAddressTextProvider = setSearchAddressTextProvider;
    this.updateTaskAddressSuggestionsProvider = updateTaskAddressSuggestionsProvider;
    this.getAddressByLocationProvider = getAddressByLocationProvider;
    this.schedulerProvider = schedulerProvider;
    this.editTaskAddressReducerProvider = editTaskAddressReducerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.updateTaskAddressHistoryProvider = updateTaskAddressHistoryProvider;
    this.getAddressFromSuggestionProvider = getAddressFromSuggestionProvider;
  }

  @Override
  public EditTaskAddressController get() {
    // Providers are resolved left to right in parameter order, so one that throws stops the call
    // before the module is reached. Inputs that the component memoizes, such as the interactors
    // and the reducer, resolve to shared instances here.
    return provideEditTaskAddressController(module, screenControllerProvider.get(), initTaskAddressesProvider.get(), setSearchAddressTextProvider.get(), updateTaskAddressSuggestionsProvider.get(), getAddressByLocationProvider.get(), schedulerProvider.get(), editTaskAddressReducerProvider.get(), errorReporterProvider.get(), updateTaskAddressHistoryProvider.get(), getAddressFromSuggestionProvider.get());
  }

  /**
   * Takes providers rather than values, so the component can pass them before their targets exist
   * and put off construction until the first get.
   */
  public static EditTaskAddressControllerFactory create(EditTaskAddressModule module,
      Provider<BaseControllerDependencies> screenControllerProvider,
      Provider<InitTaskAddresses> initTaskAddressesProvider,
      Provider<SetSearchAddressText> setSearchAddressTextProvider,
      Provider<UpdateTaskAddressSuggestions> updateTaskAddressSuggestionsProvider,
      Provider<GetAddressByLocation> getAddressByLocationProvider,
      Provider<CachedThreadPoolDispatcher> schedulerProvider,
      Provider<EditTaskAddressReducer> editTaskAddressReducerProvider,
      Provider<ResourceProvider> errorReporterProvider,
      Provider<UpdateTaskAddressHistory> updateTaskAddressHistoryProvider,
      Provider<GetAddressFromSuggestion> getAddressFromSuggestionProvider) {
    return new EditTaskAddressControllerFactory(module, screenControllerProvider, initTaskAddressesProvider, setSearchAddressTextProvider, updateTaskAddressSuggestionsProvider, getAddressByLocationProvider, schedulerProvider, editTaskAddressReducerProvider, errorReporterProvider, updateTaskAddressHistoryProvider, getAddressFromSuggestionProvider);
  }

  /**
   * Passes all ten values to the module unchecked; only the module's result is checked.
   */
  public static EditTaskAddressController provideEditTaskAddressController(
      EditTaskAddressModule instance, BaseControllerDependencies screenController,
      InitTaskAddresses initTaskAddresses, SetSearchAddressText setSearchAddressText,
      UpdateTaskAddressSuggestions updateTaskAddressSuggestions,
      GetAddressByLocation getAddressByLocation, CachedThreadPoolDispatcher scheduler,
      EditTaskAddressReducer editTaskAddressReducer, ResourceProvider errorReporter,
      UpdateTaskAddressHistory updateTaskAddressHistory,
      GetAddressFromSuggestion getAddressFromSuggestion) {
    // A null from provideController raises a NullPointerException here, so no caller ever receives
    // a null controller.
    return Preconditions.checkNotNullFromProvides(instance.provideController(screenController, initTaskAddresses, setSearchAddressText, updateTaskAddressSuggestions, getAddressByLocation, scheduler, editTaskAddressReducer, errorReporter, updateTaskAddressHistory, getAddressFromSuggestion));
  }
}
