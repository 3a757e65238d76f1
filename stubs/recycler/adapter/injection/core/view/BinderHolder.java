// Stand-in for the adapter-injection library, which no registry serves.
package recycler.adapter.injection.core.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * The row's view holder; each setter looks its view up by id and returns this for chaining.
 */
public class BinderHolder extends RecyclerView.ViewHolder {

    public BinderHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> BinderHolder with(int id, ThumbnailCallback<V> callback) {
        callback.apply((V) findView(id));
        return this;
    }

    public BinderHolder text(int id, CharSequence text) {
        TextView view = findView(id);
        view.setText(text);
        return this;
    }

    public BinderHolder clicked(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }
}
