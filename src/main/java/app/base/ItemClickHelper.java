/*
 * Sets a click listener on each row view as it attaches and clears it as it detaches. A tap
 * becomes the row's current adapter position, and onItemClick then looks up the holder and the
 * adapter's item before calling the single listener. The constructor also stores this helper in
 * the adapter's itemClickHelper field.
 */
package app.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Reports taps on a RecyclerView's rows, with the adapter's item, to one listener. */
public class ItemClickHelper {

    private final RecyclerView recyclerView;
    private final BaseAdapter<?> adapter;
    private ItemClickListener listener;

    public ItemClickHelper(RecyclerView recyclerView, BaseAdapter<?> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        adapter.itemClickHelper = this;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The position is read at tap time, not attach time, so a row that moved after
                // attaching reports where it is now.
                view.setOnClickListener(v -> onItemClick(recyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Clearing on detach drops the lambda from views that are recycled or removed.
                view.setOnClickListener(null);
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setItemClickListener; either call replaces the one listener.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void onItemClick(int position) {
        // NO_POSITION is returned for a view whose adapter position is unknown, such as a row
        // being removed; such taps are dropped.
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // The holder is null when no row is laid out at that position, and getItem gives null for
        // an out-of-range position.
        listener.onItemClick(holder == null ? null : holder.itemView, position, adapter.getItem(position));
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, BaseItem item);
    }
}
