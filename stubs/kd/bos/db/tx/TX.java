/*
 * Stand-in for the host platform's transaction service. requiresNew opens a new transaction scope
 * on the calling thread until its handle is closed; only the open scopes are counted, so a caller
 * can tell whether it runs inside one.
 */
package kd.bos.db.tx;

public class TX {

    private static final ThreadLocal<Integer> NEW_SCOPES = ThreadLocal.withInitial(() -> 0);

    public static TXHandle requiresNew() {
        NEW_SCOPES.set(NEW_SCOPES.get() + 1);
        return new TXHandle();
    }

    public static boolean isInNewTransaction() {
        return NEW_SCOPES.get() > 0;
    }

    static void close() {
        NEW_SCOPES.set(NEW_SCOPES.get() - 1);
    }
}
