/*
 * Builds the status screen. The constructor prepares a lazy view model from a chain of providers,
 * and onCreateView wires several live sources into one binding. Connection status, the online flag
 * and a network-state ticker each feed an observer that writes text into the binding. The refresh
 * button calls the view model, and view model events go to StatusEventHandler. Every observer is
 * tied to the view lifecycle owner.
 */
package app.status;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.livedata.LiveDataFactoryKt;
import app.livedata.TimerLiveDataKt;
import app.res.ResourceIds;
import app.sync2.AppComponent;
import app.sync2.AppComponentFactory;

import databinding.StatusBinding;

import title.TitleProvider;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Status screen showing connection, online flag and network-state text, with a refresh button. The
 * view model is scoped to this fragment, because FragmentProvider returns the fragment
 * passed to it.
 */
public final class StatusFragment extends Fragment implements TitleProvider {
    /**
     * Creates or fetches the view model on the first call and returns the same instance
     * afterwards.
     */
    private final StatusViewModel getViewModel() {
        return (StatusViewModel) viewModel.getValue();
    }
    private final Lazy viewModel;

    public StatusFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One Lazy owner is shared by the store, extras and factory providers, so all three
        // resolve the same owner. NONE skips synchronization, so the lazy should be read from a
        // single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Nothing is created yet. The store, extras and factory are resolved only when
        // getViewModel first reads this lazy.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new FactoryProvider(this, owner));
    }

    private static final void onRefreshClick(final StatusFragment statusFragment, View view) {
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");
        statusFragment.getViewModel().refresh();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        StatusBinding binding = StatusBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        AppComponent component = AppComponentFactory.INSTANCE.create(requireContext());
        component.getConnection().getStatus().observe(getViewLifecycleOwner(), new ConnectionStateObserver(binding, this));
        component.getOnline().observe(getViewLifecycleOwner(), new OnlineFlagObserver(binding, this));
        // The ticker re-reads the state through NetworkStateSupplier and forwards each value to
        // StateMessageObserver while the view lives.
        TimerLiveDataKt.ticker$default(0L, new NetworkStateSupplier(component),
                1, null).observe(getViewLifecycleOwner(), new StateMessageObserver(binding));
        // Each click calls refresh on the view model, creating the view model first if it does not
        // exist yet.
        binding.refreshButton.setOnClickListener(view -> StatusFragment.onRefreshClick(StatusFragment.this, view));
        // Events go through FunctionObserverAdapter to StatusEventHandler, which reaches back
        // through viewModelOf to clear the ones it shows.
        getViewModel().getEvents().observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new StatusEventHandler(binding, this)));
        return binding.getRoot();
    }

    /**
     * A static accessor that lets StatusEventHandler reach the private getViewModel.
     */
    public static final StatusViewModel viewModelOf(StatusFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public LiveData<String> getTitle() {
        // With titles A, B and C this yields "A < B < C", read when getTitle is called.
        return LiveDataFactoryKt.createLiveDataNoCheck(getString(ResourceIds.status_title) + " < " + getString(ResourceIds.section_title) + " < " + getString(ResourceIds.root_title));
    }
}
