/*
 * Match event kinds keyed by a numeric id, each holding a one-letter code and two color resource
 * ids used to draw its badge. fromId turns a stored id into its kind, and the public getters read
 * the display data.
 */
package app.fantasy.model;

import com.velrarel.fantasyfootballfix.R;

public enum EventType {
    /**
     * Codes are not unique: SCORE_CHANGE and GOAL_CONCEDED both use "C", SAVE and SUBSTITUTION
     * both use "S", and PENALTY_SAVE and PENALTY_MISS share a code and both colors, so a code
     * cannot identify a kind.
     */
    SCORE_CHANGE(1, "C", R.color.fff_event_icon_score_change, R.color.white),
    GOAL(2, "G", R.color.fff_event_icon_goal, R.color.fff_dark_blue),
    FPL_ASSIST(3, "A", R.color.fff_event_icon_assist, R.color.fff_dark_blue),
    GOAL_CONCEDED(4, "C", R.color.fff_event_icon_concede, R.color.white),
    OWN_GOAL(5, "O", R.color.fff_event_icon_own_goal, R.color.white),
    PENALTY_SAVE(6, "P", R.color.fff_event_icon_penalty_save, R.color.fff_dark_blue),
    PENALTY_MISS(7, "P", R.color.fff_event_icon_penalty_save, R.color.fff_dark_blue),
    BOOKING_YELLOW(8, "Y", R.color.fff_event_icon_yellow_card, R.color.fff_dark_blue),
    BOOKING_RED(9, "R", R.color.fff_event_icon_red_card, R.color.white),
    SAVE(10, "S", R.color.fff_event_icon_save, R.color.fff_dark_blue),
    SUBSTITUTION(11, "S", R.color.fff_event_icon_sub, R.color.white),
    LINEUP(12, "L", R.color.fff_event_icon_lineups, R.color.fff_dark_blue),
    SHOT_ON_TARGET(13, "T", R.color.fff_event_icon_shot_on_target_blue, R.color.fff_dark_blue),
    BIG_CHANCE_CREATED(14, "B", R.color.fff_event_icon_big_chance_created, R.color.fff_dark_blue),
    BIG_CHANCE_MISSED(15, "M", R.color.fff_event_icon_big_chance_missed, R.color.fff_dark_blue),
    ATTEMPTED_ASSIST(16, "A", R.color.fff_event_icon_attempted_assist_blue, R.color.fff_dark_blue);

    private final long eventId;
    private final String code;
    /**
     * Despite the field name, every constant passes an R.color id here, not a drawable.
     */
    private final int iconRes;
    private final int colorRes;

    EventType(long eventId, String code, int iconRes, int colorRes) {
        this.eventId = eventId;
        this.code = code;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    /**
     * A linear scan over the sixteen constants; an id outside 1 to 16 returns null, so callers
     * must check the result before using the getters.
     */
    public static EventType fromId(long id) {
        for (EventType type : values()) {
            if (type.getEventId() == id) {
                return type;
            }
        }
        return null;
    }

    private long getEventId() {
        return eventId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getCode() {
        return code;
    }

    public int getColorRes() {
        return colorRes;
    }
}
