/*
 * Supplies the presentation-layer SingleSelectPresenterFactory by passing the reducer to the
 * module's providePresenter. The class has the same simple name as the type it produces, so that
 * type is written fully qualified throughout.
 */
package editTask.di.singleSelect;

import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.SingleSelectReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleSelectPresenterFactory implements Factory<com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectPresenterFactory> {
  private final SingleSelectModule component;

  private final Provider<SingleSelectReducer> reducerProvider;

  private SingleSelectPresenterFactory(SingleSelectModule component,
      Provider<SingleSelectReducer> reducerProvider) {
    this.component = component;
    this.reducerProvider = reducerProvider;
  }

  public static SingleSelectPresenterFactory create(SingleSelectModule component,
      Provider<SingleSelectReducer> reducerProvider) {
    return new SingleSelectPresenterFactory(component, reducerProvider);
  }

  public static com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectPresenterFactory provideSingleSelectPresenter(
      SingleSelectModule component, SingleSelectReducer reducer) {
    // A null from providePresenter becomes a NullPointerException. In the component, the reducer
    // passed in is the same memoized instance the controller receives.
    return Preconditions.checkNotNullFromProvides(component.providePresenter(reducer));
  }

  @Override
  public com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectPresenterFactory get() {
    return provideSingleSelectPresenter(component, reducerProvider.get());
  }
}
