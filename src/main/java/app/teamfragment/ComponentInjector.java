/*
 * Injects dependencies into a NorriZoTeamFragment.
 */
package app.teamfragment;

public interface ComponentInjector {
    void inject(NorriZoTeamFragment fragment);
}
