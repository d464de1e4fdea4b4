// Stand-in for Groupie's Section (not served): a list of groups that can be added to or replaced,
// with an optional header before them and a placeholder shown while the list is empty.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group, GroupDataObserver {
    private final List<Group> children = new ArrayList<>();
    private GroupDataObserver observer;
    private Group header;
    private Group placeholder;

    public void setHeader(Group header) {
        this.header = header;
        onChanged(this);
    }

    public void setPlaceholder(Group placeholder) {
        this.placeholder = placeholder;
        onChanged(this);
    }

    /** The header, then the children, or the placeholder when they show nothing. */
    private List<Group> shown() {
        List<Group> shown = new ArrayList<>();
        if (header != null) shown.add(header);
        if (NestedGroups.count(children) > 0) shown.addAll(children);
        else if (placeholder != null) shown.add(placeholder);
        return shown;
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        onChanged(this);
    }

    /**
     * Any change reports the whole section as changed, unlike Groupie's Section, whose update
     * diffs the old and new items with DiffUtil and reports inserts, moves and removals.
     */
    public void update(Collection<? extends Group> groups) {
        children.clear();
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            children.add(group);
        }
        onChanged(this);
    }

    @Override
    public int getItemCount() {
        return NestedGroups.count(shown());
    }

    @Override
    public Item getItem(int position) {
        return NestedGroups.item(shown(), position);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged(Group group) {
        if (observer != null) {
            observer.onChanged(this);
        }
    }
}
