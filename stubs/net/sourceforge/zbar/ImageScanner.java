// Stand-in for the ZBar barcode reader's Java binding (its native library is not rebuilt here).
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scans an Image for barcodes. The decoding is done by ZXing (com.google.zxing core), reading the
 * grey (Y) plane of the image; the first code found is the result.
 */
public class ImageScanner {
    private boolean enabled = true;
    private SymbolSet results = new SymbolSet(new ArrayList<Symbol>());

    /**
     * symbology 0 means all symbologies. Only Config.ENABLE of all symbologies has an effect here:
     * value 0 turns scanning off, any other value on. Other settings are accepted and ignored.
     */
    public void setConfig(int symbology, int config, int value) {
        if (symbology == 0 && config == Config.ENABLE) {
            enabled = value != 0;
        }
    }

    /**
     * Returns the number of symbols found (0 or 1); getResults() then holds them. An image without
     * data, with a non-positive size, with data shorter than width * height or in a format without
     * a leading Y plane gives 0.
     */
    public int scanImage(Image image) {
        List<Symbol> found = new ArrayList<Symbol>();
        byte[] data = image.getData();
        int width = image.getWidth();
        int height = image.getHeight();
        if (enabled && data != null && width > 0 && height > 0
                && data.length >= width * height && hasYPlane(image.getFormat())) {
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            Result result = null;
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (NotFoundException e) {
                // Light code on dark ground: try the inverted picture once.
                try {
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source.invert())));
                } catch (NotFoundException ignored) {
                }
            } finally {
                reader.reset();
            }
            if (result != null && result.getText() != null) {
                found.add(new Symbol(result.getText()));
            }
        }
        results = new SymbolSet(found);
        return found.size();
    }

    public SymbolSet getResults() {
        return results;
    }

    private static boolean hasYPlane(String format) {
        if (format == null) {
            return false;
        }
        String f = format.toUpperCase();
        return f.equals("Y800") || f.equals("GREY") || f.equals("NV21")
                || f.equals("NV12") || f.equals("YV12") || f.equals("I420");
    }
}
