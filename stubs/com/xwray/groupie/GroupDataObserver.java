// Stand-in for Groupie's GroupDataObserver (not served): told when a group's items change.
package com.xwray.groupie;

public interface GroupDataObserver {
    void onChanged(Group group);
}
