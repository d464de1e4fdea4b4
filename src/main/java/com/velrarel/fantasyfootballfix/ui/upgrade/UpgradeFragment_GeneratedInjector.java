/*
 * The single entry point for filling an UpgradeFragment's injected members from its fragment
 * component.
 */
package com.velrarel.fantasyfootballfix.ui.upgrade;

/**
 * Implemented by the generated fragment component; a Hilt base of UpgradeFragment casts its
 * generatedComponent() to it.
 */
public interface UpgradeFragment_GeneratedInjector {
    void injectUpgradeFragment(UpgradeFragment fragment);
}
