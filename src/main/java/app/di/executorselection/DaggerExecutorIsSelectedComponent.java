/*
 * Creates the executor-selection component: builder() returns a new factory, whose create passes
 * the app component to i_2.b and then wraps it in a new component instance. Each create call
 * yields a separate instance.
 */
package app.di.executorselection;

import com.zalmefen.taskCardImpl.features.executorIsSelected.android.ExecutorIsSelectedFragment;

import app.di2.AppComponent;

import dagger.internal.i_2;

public final class DaggerExecutorIsSelectedComponent {
    public static ExecutorIsSelectedComponent.Factory builder() {
        return new ExecutorIsSelectedComponentBuilderImpl();
    }

    private static final class ExecutorIsSelectedComponentBuilderImpl implements ExecutorIsSelectedComponent.Factory {
        @Override
        public ExecutorIsSelectedComponent create(AppComponent appComponent) {
            // i_2.b runs before construction, so the component is built only after that call
            // returns normally.
            i_2.b(appComponent);
            return new ExecutorIsSelectedComponentImpl(appComponent);
        }
    }

    private static final class ExecutorIsSelectedComponentImpl implements ExecutorIsSelectedComponent {
        private final ExecutorIsSelectedComponentImpl self;

        ExecutorIsSelectedComponentImpl(AppComponent appComponent) {
            this.self = this;
        }

        @Override
        public void inject(ExecutorIsSelectedFragment executorIsSelectedFragment) {
        }
    }
}
