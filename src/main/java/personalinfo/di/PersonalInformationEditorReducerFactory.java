/*
 * Produces PersonalInformationEditorReducer objects by gathering a DateFormatter, a DataLocker, an
 * EditingPersonalInformationRepository and a SavedPersonalInformationRepository from providers.
 * These are passed to the module's providePersonalInformationEditorReducer. It is the only factory
 * in this package that takes a DateFormatter, and one of two that take both repository types.
 */
package personalinfo.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.personalInformationImpl.interactors.PersonalInformationEditorReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;
import personalinformation.cache.EditingPersonalInformationRepository;
import personalinformation.cache.SavedPersonalInformationRepository;

public final class PersonalInformationEditorReducerFactory implements Factory<PersonalInformationEditorReducer> {
  private final PersonalInformationModule module;

  /**
   * Holds the DateFormatter provider under the name viewState; its result becomes the first
   * argument to the module.
   */
  private final Provider<DateFormatter> viewState;

  private final Provider<DataLocker> dataLocker;

  private final Provider<EditingPersonalInformationRepository> repository;

  private final Provider<SavedPersonalInformationRepository> storage;

  /**
   * All four providers are stored unresolved and none is null-checked, so a null binding shows up
   * only when get runs.
   */
  private PersonalInformationEditorReducerFactory(PersonalInformationModule module,
      Provider<DateFormatter> viewState, Provider<DataLocker> dataLocker,
      Provider<EditingPersonalInformationRepository> repository,
      Provider<SavedPersonalInformationRepository> storage) {
    this.module = module;
    this.viewState = viewState;
    this.dataLocker = dataLocker;
    this.repository = repository;
    this.storage = storage;
  }

  @Override
  public PersonalInformationEditorReducer get() {
    // Resolution runs formatter, locker, editing repository, then saved repository, matching
    // left-to-right argument evaluation. It repeats on every call.
    return proxyProvidePersonalInformationEditorReducer(module, viewState.get(), dataLocker.get(), repository.get(), storage.get());
  }

  public static PersonalInformationEditorReducerFactory create(PersonalInformationModule module,
      Provider<DateFormatter> viewState, Provider<DataLocker> dataLocker,
      Provider<EditingPersonalInformationRepository> repository,
      Provider<SavedPersonalInformationRepository> storage) {
    return new PersonalInformationEditorReducerFactory(module, viewState, dataLocker, repository, storage);
  }

  public static PersonalInformationEditorReducer proxyProvidePersonalInformationEditorReducer(
      PersonalInformationModule instance, DateFormatter viewState, DataLocker dataLocker,
      EditingPersonalInformationRepository repository, SavedPersonalInformationRepository storage) {
    // Static path for callers with resolved instances. A null reducer from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalInformationEditorReducer(viewState, dataLocker, repository, storage));
  }
}
