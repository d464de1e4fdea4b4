// Stand-in for Groupie's GroupAdapter (not served): a RecyclerView adapter over groups of items; each
// item's layout is its view type, and the item makes and binds its own view holder.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH>
        implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    /** RecyclerView asks for the view type of a position right before creating its holder. */
    private Item lastItemForViewType;

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyDataSetChanged();
    }

    /**
     * Every change here, and in onChanged below, calls notifyDataSetChanged, unlike Groupie's
     * GroupAdapter, whose update diffs the old and new items with DiffUtil and sends finer
     * notifications.
     */
    public void update(Collection<? extends Group> newGroups) {
        groups.clear();
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            groups.add(group);
        }
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        return NestedGroups.item(groups, position);
    }

    public int getAdapterPosition(Item item) {
        return NestedGroups.positionOf(groups, item);
    }

    @Override
    public int getItemCount() {
        return NestedGroups.count(groups);
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewType = getItem(position);
        return lastItemForViewType.getLayout();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = lastItemForViewType;
        if (item == null || item.getLayout() != viewType) {
            item = null;
            for (int i = 0; i < getItemCount() && item == null; i++) {
                if (getItem(i).getLayout() == viewType) {
                    item = getItem(i);
                }
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item item = getItem(position);
        holder.setItem(item);
        item.bind(holder, position);
    }

    @Override
    public void onChanged(Group group) {
        notifyDataSetChanged();
    }
}
