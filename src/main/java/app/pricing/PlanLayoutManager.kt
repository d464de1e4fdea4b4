package app.pricing

import androidx.recyclerview.widget.d_2

class PlanLayoutManager: d_2() {
    /**
     * Applied in init, so each instance starts with the option off.
     */
    init {
        // Switches off the base class option set through R().
        R(false)
    }
}
