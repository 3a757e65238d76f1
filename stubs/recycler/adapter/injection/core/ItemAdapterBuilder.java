// Stand-in for the adapter-injection library, which no registry serves.
package recycler.adapter.injection.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import recycler.adapter.injection.core.view.BinderHolder;

/**
 * A RecyclerView adapter that shows each item in the layout of the binder registered for the
 * item's class: the binder whose type argument is the most specific class the item is an
 * instance of.
 */
public class ItemAdapterBuilder extends RecyclerView.Adapter<BinderHolder> {

    private final List<Integer> layouts = new ArrayList<>();
    private final List<ItemBinder<?>> binders = new ArrayList<>();
    private final List<Class<?>> itemTypes = new ArrayList<>();
    private List<?> data;

    public static ItemAdapterBuilder create() {
        return new ItemAdapterBuilder();
    }

    public ItemAdapterBuilder register(int layout, ItemBinder<?> binder) {
        layouts.add(layout);
        binders.add(binder);
        itemTypes.add(itemTypeOf(binder.getClass()));
        return this;
    }

    public ItemAdapterBuilder build() {
        return this;
    }

    public ItemAdapterBuilder attachTo(RecyclerView... views) {
        for (RecyclerView view : views) {
            view.setAdapter(this);
        }
        return this;
    }

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged().
     */
    public void updateData(List<?> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        int best = -1;
        for (int i = 0; i < itemTypes.size(); i++) {
            Class<?> type = itemTypes.get(i);
            if ((item == null || type.isInstance(item))
                    && (best < 0 || itemTypes.get(best).isAssignableFrom(type) && itemTypes.get(best) != type)) {
                best = i;
            }
        }
        if (best < 0) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        return best;
    }

    @Override
    public BinderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BinderHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BinderHolder holder, int position) {
        ((ItemBinder<Object>) binders.get(holder.getItemViewType())).bind(data.get(position), holder);
    }

    /**
     * The T that the binder's class (or a superclass) gives ItemBinder; Object when not given.
     */
    private static Class<?> itemTypeOf(Class<?> binderClass) {
        for (Class<?> c = binderClass; c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == ItemBinder.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (argument instanceof ParameterizedType) {
                        argument = ((ParameterizedType) argument).getRawType();
                    }
                    return argument instanceof Class ? (Class<?>) argument : Object.class;
                }
            }
        }
        return Object.class;
    }
}
