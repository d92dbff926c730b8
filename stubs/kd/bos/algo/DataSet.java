/*
 * Stand-in for the host platform's DataSet: the rows of a query, read once.
 */
package kd.bos.algo;

import java.util.Iterator;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public class DataSet implements Iterator<Row>, Iterable<Row>, AutoCloseable {

    private final Iterator<DynamicObject> rows;
    private boolean closed;

    public DataSet(DynamicObjectCollection rows) {
        this.rows = rows.iterator();
    }

    @Override
    public boolean hasNext() {
        if (closed) {
            throw new IllegalStateException("DataSet is closed");
        }
        return rows.hasNext();
    }

    @Override
    public Row next() {
        if (closed) {
            throw new IllegalStateException("DataSet is closed");
        }
        return new Row(rows.next());
    }

    @Override
    public Iterator<Row> iterator() {
        return this;
    }

    @Override
    public void close() {
        // Here closing only marks the set so later reads throw; the platform's DataSet also frees
        // the query behind it.
        closed = true;
    }
}
