// Stand-in for the ZBar barcode reader's Java binding (its native library is not rebuilt here).
package net.sourceforge.zbar;

/**
 * A picture to scan: width x height pixels in a named format ("Y800"/"GREY": one grey byte per
 * pixel). Formats that start with a full-size Y plane (NV21, NV12, YV12, I420) are read through
 * that plane.
 */
public class Image {
    private final int width;
    private final int height;
    private final String format;
    private byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFormat() {
        return format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
