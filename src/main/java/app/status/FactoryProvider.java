package app.status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import zb.p_2;
import zb.q_2;

/**
 * Chooses the view model factory: the owner's default factory if it offers one, otherwise the
 * fragment's own.
 */
public final class FactoryProvider extends q_2 implements yb.a_2 {
    final Fragment fragment;

    final mb.e_2 owner;

    public FactoryProvider(Fragment fragment, mb.e_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }


    @Override
    public ViewModelProvider.Factory B() {
        Object obj = FragmentViewModelLazyKt.a(this.owner);
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory factoryOwner = obj instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) obj : null;
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory = null;
        }

        // Falls back when the owner does not implement HasDefaultViewModelProviderFactory or
        // returns null. For StatusFragment, owner and fragment are the same object, so both paths
        // reach its factory.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        }

        p_2.f(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
