package editTask.addressSuggestions;

import com.zalmefen.editTaskAddressImpl.interactors.EditTaskAddressReducer;
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenter;
import editTask.addressSuggestions.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Depends only on the reducer. Requesting the presenter before the controller builds the reducer
 * and its caches first.
 */
public final class EditTaskAddressPresenterFactory implements Factory<EditTaskAddressPresenter> {
  private final EditTaskAddressModule module;

  private final Provider<EditTaskAddressReducer> editTaskAddressReducerProvider;

  private EditTaskAddressPresenterFactory(EditTaskAddressModule module,
      Provider<EditTaskAddressReducer> editTaskAddressReducerProvider) {
    this.module = module;
    this.editTaskAddressReducerProvider = editTaskAddressReducerProvider;
  }

  @Override
  public EditTaskAddressPresenter get() {
    return providePresenter(module, editTaskAddressReducerProvider.get());
  }

  public static EditTaskAddressPresenterFactory create(EditTaskAddressModule module,
      Provider<EditTaskAddressReducer> editTaskAddressReducerProvider) {
    return new EditTaskAddressPresenterFactory(module, editTaskAddressReducerProvider);
  }

  public static EditTaskAddressPresenter providePresenter(EditTaskAddressModule instance,
      EditTaskAddressReducer editTaskAddressReducer) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(editTaskAddressReducer));
  }
}
