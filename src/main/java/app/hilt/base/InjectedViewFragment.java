package app.hilt.base;

/**
 * The fragment type that ViewComponentInjector injects.
 */
public interface InjectedViewFragment {
}
