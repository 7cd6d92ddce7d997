/*
 * Builds the time info screen: onCreateView inflates TimeInfoBinding, gets an AppComponent for the
 * context and feeds each ZoneInfo from the time info logic to a TimeInfoObserver, which writes
 * date and time into the binding. getTitle supplies a fixed breadcrumb title.
 */
package app.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.databinding.TimeInfoBinding;

import app.livedata.LiveDataFactoryKt;

import app.res.ResourceIds;

import app.sync2.AppComponent;
import app.sync2.AppComponentFactory;

import title.TitleProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements TitleProvider so the host can read this screen's title as LiveData.
 */
public final class TimeInfoFragment extends Fragment implements TitleProvider {
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    final TimeInfoBinding binding = TimeInfoBinding.inflate(inflater, container, false);

    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

    final Context context = this.requireContext();

    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

    // The component is built from the context, so requireContext must succeed, which means the
    // fragment has to be attached.
    final AppComponent component = AppComponentFactory.INSTANCE.create(context);

    // Updates stop once this fragment's view is destroyed.
    component.timeInfoLogic().timeInfo().observe(getViewLifecycleOwner(), new TimeInfoObserver(binding));
    return binding.getRoot();
  }

  @Override
  public LiveData getTitle() {
    // The title reads as a breadcrumb, for example "Time info < Parent < Root", where the words
    // come from the three string resources.
    return LiveDataFactoryKt.createLiveDataNoCheck(this.getString(ResourceIds.timeInfoTitle)
        + " < " + this.getString(ResourceIds.parentTitle)
        + " < " + this.getString(ResourceIds.rootTitle));
  }
}
