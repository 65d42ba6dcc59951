// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk, not served; a plain stand-in).
package com.xiaomi.gamecenter.sdk.entry;

/**
 * A purchase of a single-player game: the game's order id, the product's pay code and a count.
 */
public class MiBuyInfoOffline {
    private String productCode;
    private int count;

    public void setCpOrderId(String cpOrderId) {
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getCount() {
        return count;
    }
}
