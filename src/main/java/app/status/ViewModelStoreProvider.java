package app.status;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import zb.p_2;
import zb.q_2;

public final class ViewModelStoreProvider extends q_2 implements yb.a_2 {
    final mb.e_2 owner;

    public ViewModelStoreProvider(mb.e_2 owner) {
        super(0);
        this.owner = owner;
    }


    @Override
    public ViewModelStore B() {
        // The view model lives in the owner's store, so it outlives view recreation for as long as
        // the owner lives.
        ViewModelStore viewModelStore = FragmentViewModelLazyKt.a(owner).getViewModelStore();
        p_2.f(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
