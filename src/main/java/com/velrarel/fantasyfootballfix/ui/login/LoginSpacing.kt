package com.velrarel.fantasyfootballfix.ui.login

import qk.a_2
import qk.b_2
import r.o_2

/**
 * The first and last arguments come from one source, and the middle two from another.
 */
val paddings: a_2 = b_2.b(
    o_2.r(),
    o_2.t(),
    o_2.t(),
    o_2.r()
)
