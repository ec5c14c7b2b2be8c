/*
 * Abstract holder for an optional product id; ofProductId builds it.
 */
package transport.event;

public abstract class ProductData {
    public abstract Integer getProductId();

    public static ProductData ofProductId(Integer productId) {
        return new ProductDataEvent(productId);
    }
}
