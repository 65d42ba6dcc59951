// Stand-in for the app-store "superapp" SDK's image view that loads a url, newer package (the SDK core is not served by any registry).
package com.tencent.assistant.widget.image;

import android.content.Context;

/** Same view as ui.image.AsyncImageView, with this package's options. */
public class AsyncImageView extends com.tencent.assistant.ui.image.AsyncImageView {
    public enum ImageOptions {
        NORMAL, NETWORK_IMAGE
    }

    public AsyncImageView(Context context) {
        super(context);
    }

    public void updateImageView(String url, ImageOptions options) {
        load(url);
    }
}
