/*
 * RecyclerView adapter whose rows all use the one layout from getLayoutId. onCreateViewHolder
 * inflates that layout through DataBindingUtil and wraps the binding in an ItemViewHolder that
 * also holds this adapter. onBindViewHolder reads the item at the position from items and passes
 * the binding through prepareBinding, bindItem and bindData, in that order. Subclasses supply the
 * layout and bindData, and may override the two empty hooks.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Filled by subclasses or callers; whoever changes it must also notify the adapter, since
     * nothing here does.
     */
    public final ArrayList items = new ArrayList();

    public abstract void bindData(ViewDataBinding binding, Object item, int position);

    public void bindItem(ViewDataBinding binding, Object item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    public void prepareBinding(ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    public abstract int getLayoutId();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList arrayList = this.items;
        return !arrayList.isEmpty() ? arrayList.size() : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns ItemViewHolder instances.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.items.get(position);
        ViewDataBinding viewDataBinding = holder.binding;
        BaseAdapter baseAdapter = holder.adapter;
        baseAdapter.prepareBinding(viewDataBinding);
        // The item comes from the bind position, while the hooks receive the holder's layout
        // position.
        baseAdapter.bindItem(viewDataBinding, item, holder.getLayoutPosition());
        baseAdapter.bindData(viewDataBinding, item, holder.getLayoutPosition());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Kept from the parent so subclasses can use it while binding; it stays null until the
        // first holder is created.
        this.context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int layoutId = getLayoutId();
        // The row is not attached to the parent, since RecyclerView attaches row views itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(from, layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ItemViewHolder(this, inflate);
    }
}
