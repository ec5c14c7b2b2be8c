package app.fenredex;

import app.businessstatus.BusinessStatusReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts BriraTroModule.providesBusinessStatusStore() to the Factory interface.
 */
public final class ProvideStatusDataFactory implements Factory<BusinessStatusReducer> {
    private final BriraTroModule module;

    private ProvideStatusDataFactory(BriraTroModule module) {
        this.module = module;
    }

    public static ProvideStatusDataFactory create(BriraTroModule module) {
        return new ProvideStatusDataFactory(module);
    }

    /**
     * Every call runs providesBusinessStatusStore() again. Any sharing of one BusinessStatusReducer must come
     * from how callers wrap this factory.
     */
    public static BusinessStatusReducer proxyProvideStatusData(BriraTroModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesBusinessStatusStore());
    }

    @Override
    public BusinessStatusReducer get() {
        return proxyProvideStatusData(module);
    }

}
