package app.billing;

/**
 * Store details of one purchasable item, keyed by its SKU.
 */
public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
