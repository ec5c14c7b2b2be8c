package app.fenredex;

import app.businessstatus.BusinessStatusReducer;

import app.fenredex.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts BriraTroModule.createDataStore() to the Factory interface.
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
     * Every call runs createDataStore() again. Any sharing of one BusinessStatusReducer must come
     * from how callers wrap this factory.
     */
    public static BusinessStatusReducer proxyProvideStatusData(BriraTroModule instance) {
        return Preconditions.e(instance.createDataStore());
    }

    @Override
    public BusinessStatusReducer get() {
        return proxyProvideStatusData(module);
    }

}
