/*
 * Base for row holders: the constructor inflates the given layout using the parent's context, and
 * subclasses implement bind. Each setter helper looks up a child by id on every call, then changes
 * its text, background, image or visibility.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder that inflates its own layout and binds one item of type T. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /** The adapter position of the last bind. */
    public int itemPosition;

    public BaseViewHolder(ViewGroup parent, int layoutResId) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still applies its layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public abstract void bind(T item, int position);

    /**
     * The unchecked cast lets callers assign the result to any View subtype; a wrong type throws
     * ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    public void setTextRes(int id, int stringRes) {
        ((TextView) findView(id)).setText(stringRes);
    }

    public void setBackgroundRes(int id, int drawableRes) {
        findView(id).setBackgroundResource(drawableRes);
    }

    public void setImageRes(int id, int drawableRes) {
        ((ImageView) findView(id)).setImageResource(drawableRes);
    }

    public void setVisible(int id, boolean visible) {
        // Hidden views use GONE, so they take no layout space.
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
