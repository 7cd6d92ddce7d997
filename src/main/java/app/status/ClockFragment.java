/*
 * Builds the clock screen by wiring LiveData streams from an AppComponent to ClockBinding setters,
 * all observed with the view lifecycle owner so they stop when the view goes. A zone stream,
 * resolved from the zone setting, drives four switchMap chains that each re-map one shared ticker
 * into day, minute-of-week, clock text and date for that zone. A second switchMap on the logic's
 * enabled flag picks either a live duration text or a fixed disabled message. The same flag
 * enables the reset button, which calls reset on the logic.
 */
package app.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.databinding.ClockBinding;

import app.livedata.LiveDataFactoryKt;
import app.livedata.TimerLiveDataKt;

import app.res.ResourceIds;

import app.sync2.AppComponent;
import app.sync2.AppComponentFactory;

import title.TitleProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClockFragment extends Fragment implements TitleProvider {
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    // Passing false leaves attaching the root to the fragment machinery; the root is returned at
    // the end.
    final ClockBinding binding = ClockBinding.inflate(inflater, container, false);

    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

    final Context context = this.requireContext();

    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

    final AppComponent component = AppComponentFactory.INSTANCE.create(context);
    // A null setting or a setting without an id resolves to the system zone, so downstream mappers
    // always get a zone.
    final LiveData zone = Transformations.map(component.zoneSetting(), new TimeZoneResolver(component));
    // the mask 1 leaves the first argument at its default
    final LiveData ticker = TimerLiveDataKt.ticker$default(0L, new ElapsedSupplier(component), 1, null);
    // Each new zone replaces the previous mapped stream, so ticks are only ever formatted in the
    // latest zone.
    final LiveData day = Transformations.switchMap(zone, new ZoneDayMapper(ticker));
    final LiveData minutes = Transformations.switchMap(zone, new ZoneMinutesMapper(ticker));
    final LiveData clock = Transformations.switchMap(zone, new ZoneClockMapper(ticker));
    // The fragment is passed so the date formatter can read the device's date format from its
    // context.
    final LiveData date = Transformations.switchMap(zone, new ZoneDateMapper(ticker, this));

    ticker.observe(getViewLifecycleOwner(), new ElapsedObserver(binding));
    zone.observe(getViewLifecycleOwner(), new ZoneNameObserver(binding));
    clock.observe(getViewLifecycleOwner(), new ZoneLabelObserver(binding));
    date.observe(getViewLifecycleOwner(), new DateObserver(binding));
    day.observe(getViewLifecycleOwner(), new DayObserver(binding));
    minutes.observe(getViewLifecycleOwner(), new MinutesObserver(binding));
    // The enabled flag is observed twice: here for the button, and again below to switch the text
    // source.
    component.logic().enabled().observe(getViewLifecycleOwner(), new EnabledObserver(binding));

    // True builds a fresh ticker over nowMillis formatted as a duration; false yields a one-value
    // stream holding the disabled text.
    class ClockSourceMapper extends Lambda implements Function1 {
      public final LiveData selectSource(boolean it) {
        return  it ? Transformations.map(
            TimerLiveDataKt.ticker$default(
                0L, new NowSupplier(component), 1, null
            ), new ElapsedTextFormatter(ClockFragment.this))
            : LiveDataFactoryKt.createLiveData(ClockFragment.this.getString(ResourceIds.clockDisabledText));
      }

      ClockSourceMapper() {
        super(1);
      }
      @Override
      public Object invoke(Object it) {
        return selectSource((Boolean)it);
      }
    }

    Transformations.switchMap(component.logic().enabled(), new ClockSourceMapper()).observe(getViewLifecycleOwner(), new TextObserver(binding));
    binding.resetButton.setOnClickListener(view -> onResetClick(component, view));

    return binding.getRoot();
  }

  @Override
  public LiveData getTitle() {
    // The title reads as a breadcrumb, for example "Clock < Parent < Root", where the words come
    // from the three string resources.
    return LiveDataFactoryKt.createLiveDataNoCheck(this.getString(ResourceIds.clockTitle)
        + " < " + this.getString(ResourceIds.parentTitle)
        + " < " + this.getString(ResourceIds.rootTitle));
  }

  /**
   * The clicked view is ignored; only the captured component is used.
   */
  private static final void onResetClick(final AppComponent component, final View it) {
    Intrinsics.checkNotNullParameter(component, "$component");
    component.logic().reset();
  }
}
