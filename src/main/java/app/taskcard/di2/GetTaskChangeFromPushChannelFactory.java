/*
 * Supplies GetTaskChangeFromPushChannel objects to Dagger from
 * MainTaskCardModule.provideGetTaskChangeFromPushChannel, fed with an ApplicationEventSource taken
 * from its Provider. The type it builds is one of the inputs that MainControllerFactory in this
 * package asks for.
 */
package app.taskcard.di2;

import com.zalmefen.fcm.domain.ApplicationEventSource;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetTaskChangeFromPushChannel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetTaskChangeFromPushChannelFactory implements Factory<GetTaskChangeFromPushChannel> {
  private final MainTaskCardModule module;

  private final Provider<ApplicationEventSource> pushSourceProvider;

  private GetTaskChangeFromPushChannelFactory(MainTaskCardModule module,
      Provider<ApplicationEventSource> pushSourceProvider) {
    this.module = module;
    this.pushSourceProvider = pushSourceProvider;
  }

  @Override
  public GetTaskChangeFromPushChannel get() {
    // Resolving the event source inside get(), rather than in the constructor, defers the provider
    // call until a value is requested and repeats it on every request.
    return provideGetTaskChangeFromPushChannel(module, pushSourceProvider.get());
  }

  public static GetTaskChangeFromPushChannelFactory create(MainTaskCardModule module,
      Provider<ApplicationEventSource> pushSourceProvider) {
    return new GetTaskChangeFromPushChannelFactory(module, pushSourceProvider);
  }

  public static GetTaskChangeFromPushChannel provideGetTaskChangeFromPushChannel(
      MainTaskCardModule instance, ApplicationEventSource pushSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTaskChangeFromPushChannel(pushSource));
  }
}
