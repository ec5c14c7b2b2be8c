/*
 * Supplies a RechargeRequestHandler built from AppSettings and an EventHandler. Unlike the
 * AppModule-based factories here, it stores no module: provideRechargeRequestHandler is called on
 * RechargeModule itself, so only the two providers are kept.
 */
package app.di5;

import com.zalmefen.recharge.RechargeRequestHandler;

import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RechargeRequestHandlerFactory implements Factory<RechargeRequestHandler> {
  /**
   * apiProvider yields AppSettings and tokenProvider yields the EventHandler; the names do not
   * match the types.
   */
  private final Provider<app.prefs.AppSettings> apiProvider;

  private final Provider<EventHandler> tokenProvider;

  private RechargeRequestHandlerFactory(Provider<app.prefs.AppSettings> apiProvider,
      Provider<EventHandler> tokenProvider) {
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public RechargeRequestHandler get() {
    // AppSettings is resolved before the EventHandler.
    return provideRechargeRequestHandler(apiProvider.get(), tokenProvider.get());
  }

  public static RechargeRequestHandlerFactory create(
      Provider<app.prefs.AppSettings> apiProvider, Provider<EventHandler> tokenProvider) {
    return new RechargeRequestHandlerFactory(apiProvider, tokenProvider);
  }

  public static RechargeRequestHandler provideRechargeRequestHandler(
      app.prefs.AppSettings appSettings, EventHandler eventHandler) {
    return Preconditions.checkNotNullFromProvides(RechargeModule.provideRechargeRequestHandler(appSettings, eventHandler));
  }
}
