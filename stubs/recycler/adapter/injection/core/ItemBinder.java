// Stand-in for the adapter-injection library, which no registry serves.
package recycler.adapter.injection.core;

import recycler.adapter.injection.core.view.BinderHolder;

/**
 * Binds one item of type T into the row held by holder.
 */
public interface ItemBinder<T> {
    void bind(T item, BinderHolder holder);
}
