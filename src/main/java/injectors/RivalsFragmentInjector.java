/*
 * The single method the fragment component implements to inject a RivalsFragment's fields.
 */
package injectors;

import com.velrarel.fantasyfootballfix.ui.rivals.RivalsFragment;

/**
 * HiltRivalsFragment.inject casts its generated component to this interface.
 */
public interface RivalsFragmentInjector {
	void injectFragment(RivalsFragment fragment);
}
