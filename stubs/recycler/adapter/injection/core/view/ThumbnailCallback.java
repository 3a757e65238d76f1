// Stand-in for the adapter-injection library, which no registry serves.
package recycler.adapter.injection.core.view;

import android.view.View;

/**
 * Receives the row's view with a given id, e.g. to load an image into it.
 */
public interface ThumbnailCallback<V extends View> {
    void apply(V view);
}
