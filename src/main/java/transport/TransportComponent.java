/*
 * Holds the work scheduler and transport runtime of one transport setup, and close() closes only
 * the work scheduler, passing on its IOException. Instances come from the nested Builder, which
 * takes the application context and then builds.
 */
package transport;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

import work.WorkScheduler;

abstract class TransportComponent implements Closeable {

    abstract WorkScheduler getWorkScheduler();

    abstract TransportRuntime getTransportRuntime();

    @Override
    public void close() throws IOException {
        getWorkScheduler().close();
    }

    interface Builder {
        Builder setApplicationContext(Context context);

        TransportComponent build();
    }

}
