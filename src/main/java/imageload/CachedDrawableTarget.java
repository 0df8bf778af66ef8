/*
 * A Glide target that stores each loaded drawable under its key in ArticleDetailController's
 * shared map. It asks the controller to render once every expected image name has a drawable. A
 * cleared load removes its key from the expected names, so that image no longer holds back
 * rendering.
 */
package imageload;

import android.graphics.drawable.Drawable;

import app.article2.ArticleDetailController;

import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CachedDrawableTarget extends SimpleTarget {
    private String key;

    public CachedDrawableTarget(String key) {
        this.key = key;
    }

    /**
     * Counts how many expected names have a drawable. With names [a, b] and only a loaded, the
     * count is 1 of 2 and nothing renders. An empty name list renders at once, and every call
     * after all images are present renders again.
     */
    private void finishIfAllLoaded() {
        ArticleDetailController controller = ArticleDetailController.getInstance();
        HashMap<String, Drawable> drawables = controller.getImageDrawables();
        List<String> keys = controller.getImageNames();
        int loadedCount = 0;

        for(String key: keys) {
            if (drawables.containsKey(key)) {
                loadedCount++;
            }
        }

        if (keys.size() == loadedCount) {
            controller.renderContent();
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        this.cacheDrawable((Drawable) resource, transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);

        ArticleDetailController controller = ArticleDetailController.getInstance();
        List<String> keys = controller.getImageNames();

        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).equals(this.key)) {
                keys.remove(i);
            }
        }

        controller.setImageNames(keys);

        finishIfAllLoaded();
    }

    public void cacheDrawable(Drawable resource, Transition transition) {
        ArticleDetailController controller = ArticleDetailController.getInstance();

        HashMap<String, Drawable> drawables = controller.getImageDrawables();
        // A second load under the same key replaces the earlier drawable.
        drawables.put(this.key, resource);
        controller.setImageDrawables(drawables);

        finishIfAllLoaded();
    }

}
