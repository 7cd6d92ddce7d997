package app.status;

import androidx.fragment.app.Fragment;

import zb.q_2;

/**
 * Returns the fragment it was given. StatusFragment passes itself.
 */
public final class ParentFragmentProvider extends q_2 implements yb.a_2 {
    final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment B() {
        return fragment;
    }
}
