/*
 * Gathers seven inputs and passes them, in this order, to DrawerModule.provideDrawerGateway: a
 * GetCurrentProfile, AppSettings, a ServerUrlResolver, a CategoriesLoader, a DataLocker, a
 * DrawerRepository and the configLoader. The DrawerRepository input is the type
 * RepositoryDelegateFactory supplies. InitDrawerFactory and UpdateDrawerFactory also receive that
 * repository type alongside this gateway.
 */
package app.navigationmenu.di;

import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;

/**
 * Dagger factory whose product is a drawer.DrawerGateway, built by
 * DrawerModule.provideDrawerGateway. InitDrawerFactory and UpdateDrawerFactory take that gateway
 * as dataSource.
 */
public final class ServerConfigFactory implements dagger.internal.Factory<drawer.DrawerGateway> {
    public static drawer.DrawerGateway newInstance(profile.GetCurrentProfile apiClient, app.prefs.AppSettings eventBus, ServerUrlResolver serverUrlResolver, app.data.results.CategoriesLoader adfoxSettings, DataLocker dataLocker, drawer.DrawerRepository repository, GetCachedOrLoadAdfoxConfig configLoader) {
        // Arguments are passed by position. apiClient carries a GetCurrentProfile, eventBus an
        // AppSettings and the fourth provider a CategoriesLoader, so match parameters by type
        // rather than by name. A null gateway from the module raises a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideDrawerGateway(apiClient, eventBus, serverUrlResolver, adfoxSettings, dataLocker, repository, configLoader));
    }

    @Override
    public drawer.DrawerGateway get() {
        // All seven providers are asked on every call, apiClient first and configLoader last. If
        // one throws, the later ones are not called and no gateway is built.
        return newInstance(apiClient.get(), eventBus.get(), serverUrlResolver.get(), adfoxSettings.get(), dataLocker.get(), repository.get(), configLoader.get());
    }

    private final dagger.internal.Provider<profile.GetCurrentProfile> apiClient;
    private final dagger.internal.Provider<app.prefs.AppSettings> eventBus;
    private final dagger.internal.Provider<ServerUrlResolver> serverUrlResolver;
    private final dagger.internal.Provider<app.data.results.CategoriesLoader> adfoxSettings;
    private final dagger.internal.Provider<DataLocker> dataLocker;
    private final dagger.internal.Provider<drawer.DrawerRepository> repository;
    private final dagger.internal.Provider<GetCachedOrLoadAdfoxConfig> configLoader;

    /**
     * Stores the providers in the same order in which newInstance takes their values, calling none
     * of them.
     */
    private ServerConfigFactory(dagger.internal.Provider<profile.GetCurrentProfile> apiClient, dagger.internal.Provider<app.prefs.AppSettings> eventBus, dagger.internal.Provider<ServerUrlResolver> serverUrlResolver, dagger.internal.Provider<app.data.results.CategoriesLoader> adfoxSettings, dagger.internal.Provider<DataLocker> dataLocker, dagger.internal.Provider<drawer.DrawerRepository> repository, dagger.internal.Provider<GetCachedOrLoadAdfoxConfig> configLoader) {
        this.apiClient = apiClient;
        this.eventBus = eventBus;
        this.serverUrlResolver = serverUrlResolver;
        this.adfoxSettings = adfoxSettings;
        this.dataLocker = dataLocker;
        this.repository = repository;
        this.configLoader = configLoader;
    }

    /**
     * This is how an instance is obtained, since the constructor is private.
     */
    public static ServerConfigFactory create(dagger.internal.Provider<profile.GetCurrentProfile> apiClient, dagger.internal.Provider<app.prefs.AppSettings> eventBus, dagger.internal.Provider<ServerUrlResolver> serverUrlResolver, dagger.internal.Provider<app.data.results.CategoriesLoader> adfoxSettings, dagger.internal.Provider<DataLocker> dataLocker, dagger.internal.Provider<drawer.DrawerRepository> repository, dagger.internal.Provider<GetCachedOrLoadAdfoxConfig> configLoader) {
        return new ServerConfigFactory(apiClient, eventBus, serverUrlResolver, adfoxSettings, dataLocker, repository, configLoader);
    }
}
