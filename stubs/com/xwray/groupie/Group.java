// Stand-in for Groupie's Group (com.xwray.groupie, not served): a run of items in a GroupAdapter.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    /** The adapter or the parent group listens here for changes of this group. */
    void registerGroupDataObserver(GroupDataObserver observer);
}
