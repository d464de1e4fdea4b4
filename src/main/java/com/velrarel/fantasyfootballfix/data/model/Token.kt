package com.velrarel.fantasyfootballfix.data.model

import yd.c_2

/**
 * Both fields default to null, so a key absent from the payload leaves them null.
 */
data class Token(
    @c_2("token")
    var token: String? = null,
    @c_2("profile_expiry")
    var profileExpiry: String? = null
)
