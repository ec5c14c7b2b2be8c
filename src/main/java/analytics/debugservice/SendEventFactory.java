package analytics.debugservice;

import app.analytics.events2.EventApi;
import com.zalmefen.analyticsImpl.debugService.interactors.SendEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SendEvent for injection; the EventApi is resolved from apiProvider on each get(), never
 * when create runs.
 */
public final class SendEventFactory implements Factory<SendEvent> {
  private final Provider<EventApi> apiProvider;

  private SendEventFactory(Provider<EventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SendEvent get() {
    return provideSendEvent(apiProvider.get());
  }

  public static SendEventFactory create(Provider<EventApi> apiProvider) {
    return new SendEventFactory(apiProvider);
  }

  /**
   * Static, so a caller with an EventApi in hand can skip the provider and go straight to
   * DebugServiceModule.INSTANCE.
   */
  public static SendEvent provideSendEvent(EventApi api) {
    return Preconditions.e(DebugServiceModule.INSTANCE.createSendEvent(api));
  }
}
