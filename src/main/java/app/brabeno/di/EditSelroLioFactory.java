/*
 * Supplies the edit use case by passing the shared data locker and repository to the module's
 * provideEditInteractor. The module's result must not be null.
 */
package app.brabeno.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import brabeNo.SelroLioRepository;

public final class EditSelroLioFactory implements Factory<EditSelroLio> {
  private final SelroLioModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SelroLioRepository> interactorProvider;

  private EditSelroLioFactory(SelroLioModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<SelroLioRepository> interactorProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EditSelroLio get() {
    // Resolves both providers on every call; the component wraps this factory in DoubleCheck, so
    // that happens once per component.
    return provideEditInteractor(module, dataLockerProvider.get(), interactorProvider.get());
  }

  public static EditSelroLioFactory create(SelroLioModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<SelroLioRepository> interactorProvider) {
    return new EditSelroLioFactory(module, dataLockerProvider, interactorProvider);
  }

  public static EditSelroLio provideEditInteractor(SelroLioModule instance,
      DataLocker dataLocker, SelroLioRepository interactor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditInteractor(dataLocker, interactor));
  }
}
