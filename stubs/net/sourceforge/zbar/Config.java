// Stand-in for the ZBar barcode reader's Java binding (its native library is not rebuilt here).
package net.sourceforge.zbar;

/**
 * Setting names for ImageScanner.setConfig.
 */
public class Config {
    /** Value non-zero enables, zero disables the symbology. */
    public static final int ENABLE = 0;

    private Config() {
    }
}
