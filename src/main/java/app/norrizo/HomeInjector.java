/*
 * Declares the one injection call InjectableFragment makes to fill a NorriZoFragment's
 * dependencies.
 */
package app.norrizo;

public interface HomeInjector {
    void inject(NorriZoFragment fragment);
}
