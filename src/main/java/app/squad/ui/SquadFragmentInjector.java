package app.squad.ui;

public interface SquadFragmentInjector {
    /**
     * injectIfNeeded calls this once for each fragment instance.
     */
    void injectSquadFragment(SquadFragment squadFragment);
}
