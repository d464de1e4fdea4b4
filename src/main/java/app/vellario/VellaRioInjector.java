package app.vellario;

/**
 * Implemented by the component BaseHiltFragment obtains; fills VellaRioFragment's fields.
 */
public interface VellaRioInjector {
    void inject(VellaRioFragment vellaRioFragment);
}
