/*
 * Builds the presentation-layer EditTaskAddressPresenterFactory. get resolves the reducer provider
 * and passes the reducer to EditTaskAddressModule.providePresenter, whose result must not be null.
 */
package editTask.addressSuggestions;

import com.zalmefen.editTaskAddressImpl.interactors.EditTaskAddressReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Has the same simple name as the type it produces, which is why the product type is written with
 * its full package name.
 */
public final class EditTaskAddressPresenterFactory implements Factory<com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenterFactory> {
  private final EditTaskAddressModule module;

  private final Provider<EditTaskAddressReducer> editTaskAddressReducerProvider;

  private EditTaskAddressPresenterFactory(EditTaskAddressModule module,
      Provider<EditTaskAddressReducer> editTaskAddressReducerProvider) {
    this.module = module;
    this.editTaskAddressReducerProvider = editTaskAddressReducerProvider;
  }

  @Override
  public com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenterFactory get() {
    return providePresenter(module, editTaskAddressReducerProvider.get());
  }

  public static EditTaskAddressPresenterFactory create(EditTaskAddressModule module,
      Provider<EditTaskAddressReducer> editTaskAddressReducerProvider) {
    return new EditTaskAddressPresenterFactory(module, editTaskAddressReducerProvider);
  }

  public static com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenterFactory providePresenter(EditTaskAddressModule instance,
      EditTaskAddressReducer editTaskAddressReducer) {
    // A null from providePresenter throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(editTaskAddressReducer));
  }
}
