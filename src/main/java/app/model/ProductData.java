/*
 * Immutable holder of an optional product id, with equality and hashing on that id where null
 * equals null.
 */
package app.model;

/**
 * Immutable
 */
public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ProductData) {
            ProductData otherProductData = (ProductData) o;
            // A null id equals only another null id; otherwise Integer.equals compares values, so
            // two distinct boxed 500s match.
            return productId == null ? otherProductData.productId == null : productId.equals(
                    otherProductData.productId);

        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // A null id leaves the hash at 1000003; id 1 gives 1000002.
        h$ ^= productId == null ? 0 : productId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ProductData{" + "productId=" + productId + "}";
    }
}
