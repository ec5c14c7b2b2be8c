/*
 * Produces a presentation-layer PersonalInformationPresenterFactory from a
 * PersonalInformationEditorReducer by calling the module's providePresenterFactory. This class has
 * the same simple name as the type it produces, so that type is written fully qualified
 * throughout.
 */
package personalinfo.di;

import com.zalmefen.personalInformationImpl.interactors.PersonalInformationEditorReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PersonalInformationPresenterFactory implements Factory<com.zalmefen.personalInformationImpl.presentation.PersonalInformationPresenterFactory> {
  private final PersonalInformationModule module;

  /**
   * The reducer is fetched from this provider once per get call.
   */
  private final Provider<PersonalInformationEditorReducer> reducer;

  /**
   * Reached only through create, which passes both arguments through unchanged.
   */
  private PersonalInformationPresenterFactory(PersonalInformationModule module,
      Provider<PersonalInformationEditorReducer> reducer) {
    this.module = module;
    this.reducer = reducer;
  }

  @Override
  public com.zalmefen.personalInformationImpl.presentation.PersonalInformationPresenterFactory get() {
    return proxyProvidePersonalInformationPresenter(module, reducer.get());
  }

  public static PersonalInformationPresenterFactory create(PersonalInformationModule module,
      Provider<PersonalInformationEditorReducer> reducer) {
    return new PersonalInformationPresenterFactory(module, reducer);
  }

  /**
   * Returns the module's presenter factory after a null check that throws NullPointerException on
   * null.
   */
  public static com.zalmefen.personalInformationImpl.presentation.PersonalInformationPresenterFactory proxyProvidePersonalInformationPresenter(PersonalInformationModule instance,
      PersonalInformationEditorReducer reducer) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer));
  }
}
