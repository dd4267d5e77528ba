/*
 * Row holder that keeps the inflated binding, whose root becomes the item view, together with the
 * BaseAdapter that created it, so binding can call that adapter's hooks.
 */
package app.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final BaseAdapter adapter;
    public final ViewDataBinding binding;

    public ItemViewHolder(BaseAdapter baseAdapter, ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.adapter = baseAdapter;
        this.binding = viewDataBinding;
    }
}
