/*
 * The single method through which the fragment component injects a RivalsSearchFragment, run once
 * per instance.
 */
package com.velrarel.fantasyfootballfix.ui.rivals.search;

/**
 * HiltRivalsSearchFragment.inject casts its generated component to this interface.
 */
public interface RivalsSearchFragment_GeneratedInjector {
	void injectRivalsSearchFragment(RivalsSearchFragment fragment);
}
