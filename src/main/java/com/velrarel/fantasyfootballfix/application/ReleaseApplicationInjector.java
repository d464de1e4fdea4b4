/*
 * One injection entry point; DiApplication.inject calls it at most once, before
 * BaseApplication.onCreate runs.
 */
package com.velrarel.fantasyfootballfix.application;

/**
 * Implemented by the generated application component, which DiApplication casts its
 * generatedComponent() to.
 */
public interface ReleaseApplicationInjector {
    void injectReleaseApplication(ReleaseApplication application);
}
