/*
 * Base class that keeps the ResourceProvider a subclass passes to its protected constructor.
 */
package app.resources;

public class ResourceHolder {

    private final ResourceProvider provider;

    protected ResourceHolder(ResourceProvider provider) {
        this.provider = provider;
    }
}
