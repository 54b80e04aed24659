package app.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list of BaseItems whose view types pick their holders. */
public abstract class BaseAdapter<T extends BaseItem> extends RecyclerView.Adapter<BaseViewHolder> {

    public List<T> mData;
    public ItemClickHelper itemClickHelper;

    /** The item at a position, or null where the list holds none. */
    public T getItem(int position) {
        return mData == null || position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return item == null ? 0 : item.getViewType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemPosition = position;
        holder.bind(getItem(position), position);
    }
}
