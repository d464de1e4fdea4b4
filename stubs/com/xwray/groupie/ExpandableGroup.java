// Stand-in for Groupie's ExpandableGroup (not served): a header group whose children show only while
// expanded.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup implements Group, GroupDataObserver {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean expanded;
    private GroupDataObserver observer;

    public ExpandableGroup(Group expandableItem) {
        this.parent = expandableItem;
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
        expandableItem.registerGroupDataObserver(this);
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        if (expanded) {
            onChanged(this);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * A toggle reports a whole-group change here; Groupie reports the children's range as inserted
     * or removed.
     */
    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            onChanged(this);
        }
    }

    public void onToggleExpanded() {
        setExpanded(!expanded);
    }

    private List<Group> visible() {
        List<Group> groups = new ArrayList<>();
        groups.add(parent);
        if (expanded) {
            groups.addAll(children);
        }
        return groups;
    }

    @Override
    public int getItemCount() {
        return NestedGroups.count(visible());
    }

    @Override
    public Item getItem(int position) {
        return NestedGroups.item(visible(), position);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        // Keeps only the last observer, unlike Groupie, which keeps a list.
        this.observer = observer;
    }

    @Override
    public void onChanged(Group group) {
        if (observer != null) {
            observer.onChanged(this);
        }
    }
}
