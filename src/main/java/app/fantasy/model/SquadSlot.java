/*
 * Squad positions, each tied to a numeric slot id, with a reverse lookup from an id to its
 * position.
 */
package app.fantasy.model;

public enum SquadSlot {
    /**
     * Slot ids are not contiguous: 4, 5 and 22 have no constant, and neither does anything below 3
     * or above 25.
     */
    GOALKEEPER(3),
    DEFENDER1(6),
    DEFENDER2(7),
    DEFENDER3(8),
    DEFENDER4(9),
    DEFENDER5(10),
    MIDFIELDER1(11),
    MIDFIELDER2(12),
    MIDFIELDER3(13),
    MIDFIELDER4(14),
    MIDFIELDER5(15),
    FORWARD1(16),
    FORWARD2(17),
    FORWARD3(18),
    FORWARD4(19),
    FORWARD5(20),
    SUB_GOALKEEPER(21),
    SUB1(23),
    SUB2(24),
    SUB3(25);

    private final int slotId;

    SquadSlot(int slotId) {
        this.slotId = slotId;
    }

    /**
     * Scans all twenty constants; a gap id such as 22 returns null.
     */
    public static SquadSlot fromSlotId(int slotId) {
        for (SquadSlot slot : values()) {
            if (slot.getSlotId() == slotId) {
                return slot;
            }
        }
        return null;
    }

    public int getSlotId() {
        return slotId;
    }
}
