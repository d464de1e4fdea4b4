package app.vellario;

import androidx.fragment.app.Fragment;

public final class VellaRioFragmentFactory {
    /**
     * Fragment comes from VellaRioModule and is passed through Preconditions.checkNotNullFromProvides.
     */
    public static VellaRioFragment create(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(VellaRioModule.INSTANCE.provideFragment(fragment));
    }
}
