/*
 * Shared padding in start, top, end, bottom order: 24, 8, 8 and 24 dp.
 */
package com.velrarel.fantasyfootballfix.ui.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

val paddings: PaddingValues = PaddingValues(
    24.dp,
    8.dp,
    8.dp,
    24.dp
)
