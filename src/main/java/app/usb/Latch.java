/*
 * One-way flag: starts false and stays true once markDone runs.
 */
package app.usb;

public final class Latch {
    private boolean done;

    public final boolean isDone() {
        return this.done;
    }

    public final void markDone() {
        this.done = true;
    }
}
