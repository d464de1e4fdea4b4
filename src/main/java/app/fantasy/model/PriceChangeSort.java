/*
 * Sort keys for the price change list; the presenter matches stored names to them exactly through
 * valueOf.
 */
package app.fantasy.model;

public enum PriceChangeSort {
    NAME, CV, PROGRESS, PROGRESS_PER_HOUR, CHANGE_TIME
}
