package app.pricing;

import com.squareup.otto.Bus;

/**
 * The app's event bus.
 */
public class ActivityBinder extends Bus {
}
