/*
 * Pairs each constant with the type string it matches in an incoming push payload.
 */
package com.velrarel.fantasyfootballfix.push_notifications

enum class NotificationType(val value: String) {
    PRICE_FALL("price_fall"),
    PRICE_RISE("price_rise"),
    GOAL("goal"),
    ASSIST("assist"),
    FULL_TIME("full_time"),
    ELITE("elite"),
    BLOG("blog"),
    LINEUP("lineup"),
    CLEAN_SHEET("clean_sheet"),
}
