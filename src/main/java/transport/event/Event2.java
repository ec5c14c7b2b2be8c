/*
 * Abstract event holding an optional code, a payload, a priority and optional product data. The
 * factory method of builds one with no code and DEFAULT priority.
 */
package transport.event;

import com.google.android.datatransport.Priority;

public abstract class Event2<T> {
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public abstract ProductData getProductData();

    public static <T> Event2<T> of(T payload, ProductData productData) {
        return new PayloadEvent<>(null, payload, Priority.DEFAULT, productData);
    }
}
