/*
 * Dagger factory that produces a SuggestPlaceholdersFetcher from a GetTasksPlaceholders. get()
 * resolves the provider and passes the value to the static
 * SuggestPlaceholdersModule.provideGateway, routing the result through Preconditions.e.
 */
package elviFen;

import com.zalmefen.network.interactors.tasks.GetTasksPlaceholders;
import app.suggests.SuggestPlaceholdersFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlaceholdersFactory implements Factory<SuggestPlaceholdersFetcher> {
    private final Provider<GetTasksPlaceholders> service;

    private PlaceholdersFactory(Provider<GetTasksPlaceholders> service) {
        this.service = service;
    }

    public static PlaceholdersFactory create(Provider<GetTasksPlaceholders> service) {
        return new PlaceholdersFactory(service);
    }

    /**
     * Static form for callers that already hold a GetTasksPlaceholders; nothing else is needed.
     */
    public static SuggestPlaceholdersFetcher provideService(GetTasksPlaceholders tasks) {
        return Preconditions.e(SuggestPlaceholdersModule.provideGateway(tasks));
    }

    @Override
    public SuggestPlaceholdersFetcher get() {
        return provideService(service.get());
    }
}
