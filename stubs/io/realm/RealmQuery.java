/* Stand-in for Realm's query (see Realm): filters the stored objects of one class by field value. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E> {
    private final List<E> rows;

    RealmQuery(List<E> table) {
        rows = new ArrayList<>(table);
    }

    /** Keeps the objects whose field of that name holds the value. */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        for (Iterator<E> it = rows.iterator(); it.hasNext(); ) {
            E row = it.next();
            try {
                Field field = row.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                Object fieldValue = field.get(row);
                if (fieldValue == null ? value != null : !fieldValue.equals(value)) {
                    it.remove();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass(), e);
            }
        }
        return this;
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }
}
