/*
 * Implemented by the generated component; BaseHiltFragment casts it to this type to inject
 * LiveFeedFragment.
 */
package app.event.ui;

public interface ComponentInjector {
    void inject(LiveFeedFragment liveFeedFragment);
}
