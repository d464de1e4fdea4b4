// Stand-in for Groupie's GroupieViewHolder (not served): the view holder an Item binds.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }

    public View getRoot() {
        return itemView;
    }

    public Item getItem() {
        return item;
    }

    void setItem(Item item) {
        this.item = item;
    }
}
