/*
 * Every fragment implementing InjectedViewFragment is injected through this single method.
 */
package app.hilt.base;

/**
 * BaseHiltViewFragment.inject() casts the generated component to this type.
 */
public interface ViewComponentInjector {
    void inject(InjectedViewFragment fragment);
}
