/*
 * The generated component must implement this one method, or the cast in injectIfNeeded fails.
 */
package app.ui.blog;

/**
 * BaseHiltFragment.injectIfNeeded casts its generated component to this interface.
 */
public interface BlogFragment_GeneratedInjector {
    void injectBlogFragment(BlogFragment fragment);
}
