package app.setup;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

import app.devices.DeviceSyncManager;
import app.sync2.AppComponentFactory;

/**
 * The launcher activity: holds the current setup state, shows the screen of each FragmentState,
 * applies transitions to the state and goes back to the previous state on Back.
 */
public final class MainActivity extends AppCompatActivity {
    private SetupState state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentFactory.INSTANCE.create(this);
        SetupState.Devices devices = new SetupState.Devices(new DeviceSyncManager.SyncState(
                Collections.emptySet(), new DeviceSyncManager.SyncState.DeviceList(Collections.emptyList()), false));
        this.state = new MainState(new SetupState.AddDevice(devices));
        show();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        });
    }

    public SetupState getState() {
        return this.state;
    }

    /**
     * Moves to the state the transition gives; a transition that does not apply changes nothing.
     */
    public void apply(Transition transition) {
        SetupState next = transition.apply(this.state);
        if (next != null) {
            this.state = next;
            show();
        }
    }

    // A previous state without a screen of its own (below the main screen) ends the activity.
    private void back() {
        SetupState previous = this.state.getPrevious();
        if (previous instanceof FragmentState) {
            this.state = previous;
            show();
        } else {
            finish();
        }
    }

    // States without a screen of their own keep the current one.
    private void show() {
        if (this.state instanceof FragmentState) {
            FragmentState screen = (FragmentState) this.state;
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, screen.getFragmentClass(), screen.getArguments())
                    .commitNow();
        }
    }
}
