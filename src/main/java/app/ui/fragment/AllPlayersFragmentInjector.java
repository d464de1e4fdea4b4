/*
 * Declares one inject method that fills an AllPlayersFragment's fields from the component.
 */
package app.ui.fragment;

/**
 * The object returned by BaseHiltFragment.generatedComponent() is cast to this type, so it must implement it.
 */
public interface AllPlayersFragmentInjector {
  void inject(AllPlayersFragment fragment);
}
