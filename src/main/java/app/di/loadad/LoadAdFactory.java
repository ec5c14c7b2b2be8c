/*
 * Supplies a LoadAd to the dependency graph. get reads a Context and a GetCachedOrLoadAdfoxConfig
 * from the two providers when it is called, then passes them to the static provideLoadAd. Nothing
 * is cached here, so each get runs createLoadAd again.
 */
package app.di.loadad;

import android.content.Context;

import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig;
import com.zalmefen.torteDor.pages.list.pages.list.interactors.LoadAd;

import app.taskmap.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds LoadAd through TaskListModule.INSTANCE.createLoadAd, so this factory holds no module
 * instance, only the two providers.
 */
public final class LoadAdFactory implements Factory<LoadAd> {
    private final Provider<Context> context;
    private final Provider<GetCachedOrLoadAdfoxConfig> config;

    private LoadAdFactory(Provider<Context> contextProvider, Provider<GetCachedOrLoadAdfoxConfig> configProvider) {
        this.context = contextProvider;
        this.config = configProvider;
    }

    /**
     * The constructor is private, so callers use this method. It only stores the providers and
     * does not call them, so nothing is resolved until get.
     */
    public static LoadAdFactory create(Provider<Context> contextProvider, Provider<GetCachedOrLoadAdfoxConfig> configProvider) {
        return new LoadAdFactory(contextProvider, configProvider);
    }

    /**
     * This method is static, so a caller that already holds both values can build a LoadAd without
     * creating a factory.
     */
    public static LoadAd provideLoadAd(Context context, GetCachedOrLoadAdfoxConfig getCachedOrLoadAdfoxConfig) {
        return Preconditions.e(TaskListModule.INSTANCE.createLoadAd(context, getCachedOrLoadAdfoxConfig));
    }

    @Override
    public LoadAd get() {
        // Java evaluates arguments left to right, so the Context provider is queried before the
        // config provider on every call.
        return provideLoadAd(this.context.get(), this.config.get());
    }
}
