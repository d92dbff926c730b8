/*
 * Stand-in for the host platform's transaction handle: closing it ends the transaction scope that
 * TX opened. No real transaction is held.
 */
package kd.bos.db.tx;

public class TXHandle implements AutoCloseable {

    TXHandle() {
    }

    @Override
    public void close() {
        TX.close();
    }
}
