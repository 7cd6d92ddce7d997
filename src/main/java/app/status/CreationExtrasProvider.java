package app.status;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import zb.q_2;

/**
 * Chooses creation extras in order: the producer's result, then the owner's default extras, then
 * c3.a_2.a_3.b.
 */
public final class CreationExtrasProvider extends q_2 implements yb.a_2 {
    final yb.a_2 extrasProducer;

    final mb.e_2 owner;

    public CreationExtrasProvider(yb.a_2 extrasProducer, mb.e_2 owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }


    @Override
    public c3.a_2 B() {
        c3.a_2 extras;
        yb.a_2 producer = this.extrasProducer;
        // A null producer, or one that returns null, falls through to the owner's defaults.
        if (producer != null) {
            extras = (c3.a_2) producer.B();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.owner);
        Object objOwner = storeOwner;
        HasDefaultViewModelProviderFactory factoryOwner = objOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) objOwner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }
        // Reached when the owner does not offer defaults or returns null for them.
        if (extras == null) {
            extras = c3.a_2.a_3.b;
        }

        return extras;
    }
}
