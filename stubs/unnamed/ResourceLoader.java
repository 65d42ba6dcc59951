// Stand-in for the China Unicom SMS pay SDK's default-package helpers (decompiled as package "unnamed"; not served; a plain stand-in).
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/** Loads the SDK's pictures from the app's assets; null when the asset is not there. */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static Drawable loadNinePatchDrawable(Context context, String assetPath) {
        return loadDrawable(context, assetPath, assetPath);
    }

    public static Drawable loadDrawable(Context context, String assetPath, String name) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return Drawable.createFromStream(in, name);
        } catch (IOException e) {
            return null;
        }
    }
}
