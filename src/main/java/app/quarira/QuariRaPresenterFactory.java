/*
 * Produces a QuariRa presenter factory from three inputs. get() asks the reducer, ResourceProvider
 * and ClusterDetailsFormatter providers in that order and hands the values to the static
 * providePresenter. That method calls the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package app.quarira;

import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.QuariRaReducer;
import formatting.ClusterDetailsFormatter;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the recommended-list PresenterFactory from the reducer, resources and cluster formatter
 * via QuariRaModule.providePresenterFactory.
 */
public final class QuariRaPresenterFactory implements Factory<com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaPresenterFactory> {
  private final QuariRaModule component;

  /**
   * Supplies the QuariRaReducer, the type that QuariRaReducerFactory builds.
   */
  private final Provider<QuariRaReducer> reducerProvider;

  /**
   * Supplies the ResourceProvider, the module's second argument.
   */
  private final Provider<ResourceProvider> analyticsProvider;

  /**
   * Supplies the ClusterDetailsFormatter, the module's third argument.
   */
  private final Provider<ClusterDetailsFormatter> messengerProvider;

  private QuariRaPresenterFactory(QuariRaModule component,
                                              Provider<QuariRaReducer> reducerProvider,
                                              Provider<ResourceProvider> analyticsProvider,
                                              Provider<ClusterDetailsFormatter> messengerProvider) {
    this.component = component;
    this.reducerProvider = reducerProvider;
    this.analyticsProvider = analyticsProvider;
    this.messengerProvider = messengerProvider;
  }

  @Override
  public com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaPresenterFactory get() {
    return providePresenter(component, reducerProvider.get(), analyticsProvider.get(), messengerProvider.get());
  }

  public static QuariRaPresenterFactory create(QuariRaModule component,
                                                           Provider<QuariRaReducer> reducerProvider,
                                                           Provider<ResourceProvider> analyticsProvider,
                                                           Provider<ClusterDetailsFormatter> messengerProvider) {
    return new QuariRaPresenterFactory(component, reducerProvider, analyticsProvider, messengerProvider);
  }

  /**
   * Static form for callers that already hold the values. The argument order matches the module
   * call.
   */
  public static com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaPresenterFactory providePresenter(QuariRaModule instance,
                                                  QuariRaReducer reducer, ResourceProvider resourceProvider, ClusterDetailsFormatter formatter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer, resourceProvider, formatter));
  }
}
