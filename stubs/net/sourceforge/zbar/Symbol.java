// Stand-in for the ZBar barcode reader's Java binding (its native library is not rebuilt here).
package net.sourceforge.zbar;

/**
 * One decoded barcode.
 */
public class Symbol {
    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    /**
     * The decoded text.
     */
    public String getData() {
        return data;
    }
}
