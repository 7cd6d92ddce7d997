/*
 * Lets coroutines suspend until a USB permission result arrives, grouping their continuations by
 * device name in a map guarded by its own monitor. awaitPermission registers a continuation and
 * then fires the request callback; completeWaiters, called with the broadcast's result or with
 * false on detach, takes the whole list for that device and resumes each entry. Cancellation
 * removes a single continuation and drops the device's list once it is empty.
 */
package app.usb;

import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class UsbPermissionWaiter {
    /**
     * Called once per awaitPermission, so concurrent waiters on one device each send a request
     * while all share the first result.
     */
    private final Function1 sendRequest;
    private final Map waiters;

    public UsbPermissionWaiter(Function1 sendRequest) {
        Intrinsics.checkNotNullParameter(sendRequest, "sendRequest");
        this.sendRequest = sendRequest;
        this.waiters = new LinkedHashMap();
    }

    private final boolean addWaiter(UsbDevice device, CancellableContinuation continuation) {
        boolean add;
        synchronized (this.waiters) {
            String deviceName = device.getDeviceName();
            Intrinsics.checkNotNullExpressionValue(deviceName, "device.deviceName");
            Object waiting = this.waiters.get(deviceName);
            if (waiting == null) {
                waiting = new ArrayList();
                this.waiters.put(deviceName, waiting);
            }
            add = ((List) waiting).add(continuation);
        }
        return add;
    }

    private final void removeWaiter(UsbDevice device, CancellableContinuation continuation) {
        synchronized (this.waiters) {
            List list = (List) this.waiters.get(device.getDeviceName());
            if (list != null) {
                list.remove(continuation);
            }
            List remaining = (List) this.waiters.get(device.getDeviceName());
            if (remaining != null && remaining.isEmpty()) {
                this.waiters.remove(device.getDeviceName());
            }
        }
    }

    public final void completeWaiters(UsbDevice device, boolean granted) {
        List list;
        Intrinsics.checkNotNullParameter(device, "device");
        synchronized (this.waiters) {
            // Removing the list under the lock and resuming outside it means resumed code never
            // runs while the map is held, and a later request starts a fresh list.
            list = (List) this.waiters.remove(device.getDeviceName());
        }
        if (list != null) {
            for (CancellableContinuation continuation : (Iterable<CancellableContinuation>) list) {
                // A successful kotlin.Result is the value itself.
                continuation.resumeWith(granted);
            }
        }
    }

    /** Requests permission for the device and suspends until the result arrives. */
    public final Object awaitPermission(final UsbDevice device, Continuation completion) {
        final CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuationImpl.initCancellability();
        continuationImpl.invokeOnCancellation(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable cause) {
                UsbPermissionWaiter.this.removeWaiter(device, continuationImpl);
            }
        });
        // The waiter is added before the request is sent, so a result broadcast arriving
        // immediately still finds it.
        addWaiter(device, continuationImpl);
        this.sendRequest.invoke(device);
        // COROUTINE_SUSPENDED is returned unless the continuation was already resumed, in which
        // case the Boolean comes back directly.
        Object result = continuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return result;
    }
}
