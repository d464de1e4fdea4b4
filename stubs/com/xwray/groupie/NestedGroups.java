// Part of the Groupie stand-in (not served): shared counting and lookup over a list of child groups.
package com.xwray.groupie;

import java.util.List;

final class NestedGroups {
    private NestedGroups() {
    }

    static int count(List<Group> groups) {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    static Item item(List<Group> groups, int position) {
        int offset = position;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (offset < size) {
                return group.getItem(offset);
            }
            offset -= size;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    static int positionOf(List<Group> groups, Item item) {
        int position = 0;
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                if (group.getItem(i) == item) {
                    return position + i;
                }
            }
            position += group.getItemCount();
        }
        return -1;
    }
}
