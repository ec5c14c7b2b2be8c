/*
 * Abstract holder with a static default built as an a_2 instance, plus a no-argument onFinish
 * callback interface.
 */
package agconnect.options;

public abstract class AGConnectCoreHolder {
    private static final AGConnectCoreHolder defaultInstance = new com.huawei.agconnect.core.a.a_2();

    public interface OnFinishListener {
        void onFinish();
    }
}
