/*
 * Immutable record of a user's email, userId and seldevelUserId, all non-null.
 */
package com.velrarel.fantasyfootballfix.data.model

data class UserProfile(
    val email: String,
    val userId: String,
    val seldevelUserId: String,
)
