package app.vellario;

import androidx.fragment.app.Fragment;

public final class VellaRioFragmentFactory implements qg.a_2 {
    /**
     * Fragment comes from VellaRioModule and is passed through eg.d_2.d.
     */
    public static VellaRioFragment create(Fragment fragment) {
        return eg.d_2.d(VellaRioModule.INSTANCE.provideFragment(fragment));
    }
}
