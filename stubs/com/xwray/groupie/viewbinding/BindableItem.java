// Stand-in for Groupie's viewbinding BindableItem (not served): an item that binds a view binding.
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewBinding> extends Item<GroupieViewHolder<T>> {
    public BindableItem() {
        super();
    }

    public BindableItem(long id) {
        super(id);
    }

    @Override
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        return new GroupieViewHolder<>(initializeViewBinding(itemView));
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
    }

    /**
     * Groupie's real BindableItem also has a bind that takes payloads and falls back to this one;
     * this stub has no such overload.
     */
    public abstract void bind(T viewBinding, int position);

    protected abstract T initializeViewBinding(View view);
}
