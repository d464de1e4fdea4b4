/*
 * Player availability states, each tied to a single-letter code and an icon; they are only used to
 * pick an icon for a code.
 */
package app.fantasy.model;

import com.velrarel.fantasyfootballfix.R;

public enum PlayerAvailability {
    AVAILABLE("a", R.drawable.ic_availability_available),
    DOUBT("d", R.drawable.ic_availability_doubt),
    INJURED("i", R.drawable.ic_availability_injured),
    /**
     * UNAVAILABLE reuses INJURED's drawable, so those two states show the same icon.
     */
    UNAVAILABLE("u", R.drawable.ic_availability_injured);

    private final String code;
    private final int iconRes;

    PlayerAvailability(String code, int iconRes) {
        this.code = code;
        this.iconRes = iconRes;
    }

    private String getCode() {
        return code;
    }

    private int getIconRes() {
        return iconRes;
    }

    /**
     * A null or unknown code matches no constant. It is passed to Timber.w and then gets
     * AVAILABLE's icon.
     */
    public static int getIconResForCode(String chance_next_round) {
        // The comparison is case-sensitive, so "d" returns DOUBT's icon while "D" falls through to
        // the warning. Calling equals on the constant's code keeps a null argument from throwing.
        for (PlayerAvailability value : values()) {
            if (value.getCode().equals(chance_next_round)) {
                return value.getIconRes();
            }
        }
        timber.log.Timber.w("No PlayerAvailability found for: %s", chance_next_round);
        return AVAILABLE.getIconRes();
    }
}
