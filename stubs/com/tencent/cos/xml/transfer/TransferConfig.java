// Stand-in for the Tencent COS XML SDK (not served by any registry; objects are stored in a local folder).
package com.tencent.cos.xml.transfer;

/** Transfer settings; the defaults are all the project uses. */
public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
