/*
 * Provides TaskCreationNavigator by resolving an Android Context and an IntentFactory2 and passing
 * both to the module's createShowSuccess. provideInteractor rejects a null result.
 */
package app.ixsara.di;

import android.content.Context;

import com.zalmefen.ixsaRaImpl.main.interactor.TaskCreationNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import intents.IntentFactory2;

public final class IxsaRaInteractorFactory implements Factory<TaskCreationNavigator> {
  private final IxsaRaModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite its name, supplies the IntentFactory2 given to createShowSuccess as its second
   * argument.
   */
  private final Provider<IntentFactory2> preferencesProvider;

  private IxsaRaInteractorFactory(IxsaRaModule module,
      Provider<Context> contextProvider, Provider<IntentFactory2> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static IxsaRaInteractorFactory create(IxsaRaModule module,
      Provider<Context> contextProvider, Provider<IntentFactory2> preferencesProvider) {
    return new IxsaRaInteractorFactory(module, contextProvider, preferencesProvider);
  }

  /**
   * Both providers are asked on every call, Context first.
   */
  @Override
  public TaskCreationNavigator get() {
    return provideInteractor(module, contextProvider.get(), preferencesProvider.get());
  }

  /**
   * The value comes from createShowSuccess, not from a module method named after
   * TaskCreationNavigator; a null result throws NullPointerException.
   */
  public static TaskCreationNavigator provideInteractor(IxsaRaModule instance,
      Context context, IntentFactory2 preferences) {
    return Preconditions.checkNotNullFromProvides(instance.createShowSuccess(context, preferences));
  }
}
