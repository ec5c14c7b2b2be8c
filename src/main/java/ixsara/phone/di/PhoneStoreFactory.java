/*
 * Builds the PhonePresenterFactory from the PhoneReducer and a ResourceProvider via
 * providePhonePresenterFactory. It is the source behind the component's getPresenterFactory. Both
 * providers are resolved on every get(), while the component's DoubleCheck wrapper limits this to
 * one build.
 */
package ixsara.phone.di;

import app.resources.ResourceProvider;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.PhoneReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhoneStoreFactory implements Factory<PhonePresenterFactory> {
  private final PhoneModule module;

  private final Provider<PhoneReducer> reducerProvider;

  private final Provider<ResourceProvider> formStoreProvider;

  private PhoneStoreFactory(PhoneModule module, Provider<PhoneReducer> reducerProvider,
      Provider<ResourceProvider> formStoreProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.formStoreProvider = formStoreProvider;
  }

  @Override
  public PhonePresenterFactory get() {
    // The reducer is resolved first; in the phone component it is the cached instance. The
    // ResourceProvider is then fetched from AppComponent.getResourceManager.
    return proxyPhoneStore(module, reducerProvider.get(), formStoreProvider.get());
  }

  public static PhoneStoreFactory create(PhoneModule module, Provider<PhoneReducer> reducerProvider, Provider<ResourceProvider> formStoreProvider) {  
    return new PhoneStoreFactory(module, reducerProvider, formStoreProvider);
  }

  public static PhonePresenterFactory proxyPhoneStore(PhoneModule instance, PhoneReducer phoneReducer, ResourceProvider resourceProvider) {  
    // It throws NullPointerException if providePhonePresenterFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePhonePresenterFactory(phoneReducer, resourceProvider));
  }
}
