/*
 * Immutable Event2 implementation holding a code, a payload, a priority and product data. The
 * constructor rejects a null payload or priority with NullPointerException, while code and product
 * data may be null. equals, hashCode and toString handle the nullable fields so that none of them
 * throws. Equality accepts any Event2, not only this class, and compares it field by field through
 * its getters.
 */
package transport.event;

import com.google.android.datatransport.Priority;

final class PayloadEvent<T> extends Event2<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;
    private final ProductData productData;

    PayloadEvent(Integer code, T payload, Priority priority, ProductData productData) {
        this.code = code;
        // Payload is checked before priority, so when both are null the error reports the payload.
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public ProductData getProductData() {
        return this.productData;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event2) {
            Event2 event = (Event2) obj;
            Integer code = this.code;
            // Null-safe comparison: two null codes match, but a null code never matches a non-null
            // one.
            if (code == null ? event.getCode() == null : code.equals(event.getCode())) {
                // payload and priority can be dereferenced directly because the constructor
                // guarantees they are non-null.
                if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                    ProductData productData = this.productData;
                    if (productData == null) {
                        if (event.getProductData() == null) {
                            equal = true;
                        }
                    } else if (productData.equals(event.getProductData())) {
                        equal = true;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        Integer code = this.code;
        // Each field is folded in by XOR, then multiplied by 1000003, with a null code or null
        // product data contributing 0. The same four fields as in equals are used, so events that
        // are equal always hash alike.
        int hashCode = ((((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return hashCode ^ (productData != null ? productData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
