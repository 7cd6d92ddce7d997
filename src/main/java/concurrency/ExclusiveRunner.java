package concurrency;

import kotlin.jvm.functions.Function0;

/**
 * Runs one block at a time: a block waits until the one running before it has returned. The same
 * thread may enter again from within a block.
 */
public final class ExclusiveRunner {
    public Object runBlock(Function0 block) {
        synchronized (this) {
            return block.invoke();
        }
    }
}
