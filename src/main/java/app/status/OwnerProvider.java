package app.status;

import androidx.lifecycle.ViewModelStoreOwner;

import zb.q_2;

public final class OwnerProvider extends q_2 implements yb.a_2 {
    final yb.a_2 producer;

    public OwnerProvider(yb.a_2 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public ViewModelStoreOwner B() {
        // Throws ClassCastException if the producer yields something that is not a
        // ViewModelStoreOwner. A Fragment is one.
        return (ViewModelStoreOwner) producer.B();
    }
}
