/*
 * Inflates the clock layout and looks up each of its views once, keeping them as public fields
 * that callers read or fill. inflate always inflates detached and then adds the root to the parent
 * itself when asked. The constructor finds every view by id on that root. The setters turn each
 * value into text with String.valueOf, so a null String or Integer shows as the text null rather
 * than clearing the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * Binding of the layout clock: the clock screen's texts and its reset button.
 */
public final class ClockBinding implements ViewBinding {
    private final View root;
    public final TextView elapsedSeconds;
    public final TextView zoneName;
    public final TextView zoneLabel;
    public final TextView date;
    public final TextView dayOfWeek;
    public final TextView dayOfEpoch;
    public final TextView minutes;
    public final TextView text;
    public final Button resetButton;

    /**
     * findViewById returns null for an id the layout lacks, so such a view leaves its field null
     * and its setter would then fail.
     */
    private ClockBinding(View root) {
        this.root = root;
        this.elapsedSeconds = root.findViewById(R.id.elapsed_seconds);
        this.zoneName = root.findViewById(R.id.zone_name);
        this.zoneLabel = root.findViewById(R.id.zone_label);
        this.date = root.findViewById(R.id.date);
        this.dayOfWeek = root.findViewById(R.id.day_of_week);
        this.dayOfEpoch = root.findViewById(R.id.day_of_epoch);
        this.minutes = root.findViewById(R.id.minutes);
        this.text = root.findViewById(R.id.text);
        this.resetButton = root.findViewById(R.id.reset_button);
    }

    public static ClockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards makes inflate return
        // the layout's own root in both cases; inflating with true would return the parent
        // instead. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ClockBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public void setElapsedSeconds(long value) {
        elapsedSeconds.setText(String.valueOf(value));
    }

    public void setZoneName(String value) {
        zoneName.setText(String.valueOf(value));
    }

    public void setZoneLabel(String value) {
        zoneLabel.setText(String.valueOf(value));
    }

    public void setDate(String value) {
        date.setText(String.valueOf(value));
    }

    public void setDayOfWeek(int value) {
        dayOfWeek.setText(String.valueOf(value));
    }

    public void setDayOfEpoch(long value) {
        dayOfEpoch.setText(String.valueOf(value));
    }

    public void setMinutes(Integer value) {
        minutes.setText(String.valueOf(value));
    }

    public void setText(String value) {
        text.setText(String.valueOf(value));
    }
}
