// Stand-in for Groupie's Section (not served): a list of groups that can be added to or replaced.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group, GroupDataObserver {
    private final List<Group> children = new ArrayList<>();
    private GroupDataObserver observer;

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        onChanged(this);
    }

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
        return NestedGroups.count(children);
    }

    @Override
    public Item getItem(int position) {
        return NestedGroups.item(children, position);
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
