/*
 * Static helpers that forward image requests to a given DivImageLoader, returning its
 * LoadReference unchanged.
 */
package app.images;

import com.yandex.div.core.images.DivImageDownloadCallback;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.div.core.images.LoadReference;

public final class DivImageLoaders {
    public static LoadReference loadImage(DivImageLoader loader, String url, DivImageDownloadCallback callback, int priority) {
      return loader.loadImage(url, callback);
    }

    /**
     * Same forwarding as loadImage, but through the loader's loadImageBytes.
     */
    public static LoadReference loadImageBytes(DivImageLoader loader, String imageUrl, DivImageDownloadCallback callback, int priority) {
      return loader.loadImageBytes(imageUrl, callback);
    }

    /**
     * Returns false for every loader, without consulting it.
     */
    public static Boolean isDisabled(DivImageLoader loader) {
        return false;
    }
}
