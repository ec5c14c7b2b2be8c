/*
 * Concrete ProductData holding a product id that may be null. Its equality is value-based against
 * any ProductData.
 */
package transport.event;

final class ProductDataEvent extends ProductData {
    private final Integer productId;

    ProductDataEvent(Integer productId) {
        this.productId = productId;
    }

    @Override
    public Integer getProductId() {
        return this.productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            Integer productId = this.productId;
            Integer otherProductId = ((ProductData) obj).getProductId();
            // A non-null id compares with equals. When this id is null, only another null id
            // matches.
            if (productId != null) {
                return productId.equals(otherProductId);
            }
            if (otherProductId == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer productId = this.productId;
        // A null id hashes to 0 ^ 1000003, which is 1000003.
        return (productId == null ? 0 : productId.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
