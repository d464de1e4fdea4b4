/*
 * Two display modes for a player list, each with an int id and a map that looks the mode up from
 * its id.
 */
package app.fantasy.model;

import java.util.HashMap;
import java.util.Map;

public enum PlayerListMode {
    EMPTY(1),
    PLAYER_LIST(2);

    private static final Map<Integer, PlayerListMode> BY_ID = new HashMap<Integer, PlayerListMode>();

    static {
        for (PlayerListMode mode : values()) {
            BY_ID.put(mode.modeId, mode);
        }
    }

    private int modeId;

    PlayerListMode(int modeId) {
        this.modeId = modeId;
    }

    /**
     * Only ids 1 and 2 resolve; any other id returns null.
     */
    public static PlayerListMode fromId(int modeId) {
        return BY_ID.get(modeId);
    }

    public int getModeId() {
        return modeId;
    }
}
