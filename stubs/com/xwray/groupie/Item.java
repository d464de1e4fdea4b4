// Stand-in for Groupie's Item (not served): one row; gives its layout, makes and binds its view holder.
package com.xwray.groupie;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    private static final AtomicLong NEXT_ID = new AtomicLong(-1);

    private final long id;

    public Item() {
        this(NEXT_ID.getAndDecrement());
    }

    public Item(long id) {
        this.id = id;
    }

    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    public long getId() {
        return id;
    }

    public boolean hasSameContentAs(Item<?> other) {
        return equals(other);
    }

    public int getSwipeDirs() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Item has one position, asked for " + position);
        }
        return this;
    }

    /**
     * The observer is dropped here, unlike Groupie's Item, which keeps it so that its
     * notifyChanged can tell the parent group or adapter.
     */
    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        // A single item never changes its own count.
    }
}
