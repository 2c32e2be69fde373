/*
 * Tracks SKU details and purchases in two HashMaps keyed by SKU string. The package-private add
 * methods fill the maps, the public lookups query them, and the list getters return new ArrayList
 * copies, so changing a returned list leaves the maps untouched. Adding a second entry for the
 * same SKU replaces the first.
 */
package app.billing;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();
    private IllegalThreadStateException error;
    public ByteArrayInputStream stream;

    Inventory() {
    }

    private BufferedInputStream openStream() {
        return null;
    }

    public SkuDetails getSkuDetails(String sku) {
        return skuDetailsMap.get(sku);
    }

    List<String> getAllOwnedSkus() {
        return new ArrayList<String>(purchaseMap.keySet());
    }

    void addPurchase(Purchase purchase) {
        purchaseMap.put(purchase.getSku(), purchase);
    }

    void addSkuDetails(SkuDetails details) {
        skuDetailsMap.put(details.getSku(), details);
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    List<Purchase> getAllPurchases() {
        return new ArrayList<Purchase>(purchaseMap.values());
    }

    protected StringBuilder createDump() {
        return null;
    }

    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }

    public StringBuilder createSummary() {
        return null;
    }

    public boolean hasSkuDetails(String sku) {
        return skuDetailsMap.containsKey(sku);
    }

    protected IntBuffer createBuffer() {
        return null;
    }

    /**
     * Removing an absent SKU does nothing.
     */
    public void erasePurchase(String sku) {
        if (purchaseMap.containsKey(sku)) {
            purchaseMap.remove(sku);
        }
    }

    List<String> getOwnedSkus(String itemType) {
        List<String> result = new ArrayList<String>();
        for (Purchase p : purchaseMap.values()) {
            // Matches the item type exactly and case-sensitively; result order follows HashMap
            // iteration and is unspecified.
            if (p.getItemType().equals(itemType)) result.add(p.getSku());
        }
        return result;
    }
}
