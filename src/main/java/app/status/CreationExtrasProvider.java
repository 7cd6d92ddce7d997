/*
 * Supplies the CreationExtras used when a view model is created lazily, falling back through the
 * sources that the class comment lists. The owner lazy is forced only when the producer is absent
 * or returns null, so a non-null producer result never touches the owner.
 */
package app.status;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

/**
 * Chooses creation extras in order: the producer's result, then the owner's default extras, then
 * CreationExtras.Empty.INSTANCE.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * May be null. StatusFragment passes null, so its extras always come from the owner or from
     * Empty.
     */
    final Function0 extrasProducer;

    final Lazy owner;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }


    @Override
    public CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        // An owner that does not implement HasDefaultViewModelProviderFactory contributes no
        // extras and falls through to Empty.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }
        // Ensures a non-null return even when the owner reports null default extras.
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
