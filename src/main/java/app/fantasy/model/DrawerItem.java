/*
 * Numbered navigation drawer entries, each carrying an int id, with a lookup from an id back to
 * its entry.
 */
package app.fantasy.model;

import java.util.HashMap;
import java.util.Map;

public enum DrawerItem {
    MORE_FIX_FEATURES(1),
    PRICE_CHANGES(2),
    CONTENT(3),
    GAMEWEEK_LIVE(4),
    RIVALS(5),
    UPGRADE(6),
    RELOAD_SQUAD(7),
    SETTINGS(8),
    LOGOUT(9);

    /**
     * Filled in the static block after all constants exist; it is declared before that block so it
     * is not null when the loop runs.
     */
    private static final Map<Integer, DrawerItem> BY_ID = new HashMap<Integer, DrawerItem>();

    static {
        for (DrawerItem item : values()) {
            BY_ID.put(item.getItemId(), item);
        }
    }

    private final int itemId;

    DrawerItem(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Returns null for an id that no entry carries, such as 0 or 10.
     */
    public static DrawerItem fromId(int itemId) {
        return BY_ID.get(itemId);
    }

    public int getItemId() {
        return itemId;
    }
}
