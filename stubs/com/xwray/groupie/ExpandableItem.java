// Stand-in for Groupie's ExpandableItem (not served): the header item of an ExpandableGroup.
package com.xwray.groupie;

public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
