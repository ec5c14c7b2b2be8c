/*
 * Abstract entry point that exposes a context and options. Its static methods hand off to b_2 to
 * look up an instance by options, to get the default instance, and to initialize; initialization
 * logs first.
 */
package agconnect.options;

import android.content.Context;
import android.util.Log;

public abstract class AGConnectInstance {
    public abstract Context getContext();

    public abstract AGConnectOptions getOptions();

    public static AGConnectInstance getInstance(AGConnectOptions options) {
        return com.huawei.agconnect.core.a.b_2.h(options);
    }

    public static AGConnectInstance getDefaultInstance() {
        return com.huawei.agconnect.core.a.b_2.f();
    }

    public static void initialize(Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        com.huawei.agconnect.core.a.b_2.j(context);
    }
}
