/*
 * Stand-in for the Realm database, which is native and Android-only: an in-memory object store,
 * one per process. Objects are kept by reference, so a setter inside a transaction changes what
 * later queries return; a cancelled transaction drops only the objects it created. Closing releases
 * nothing, as the store holds no file.
 */
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Realm DEFAULT = new Realm();

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private boolean inTransaction;
    private final List<Object> created = new ArrayList<>();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    @SuppressWarnings("unchecked")
    public synchronized <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>((List<E>) table(clazz));
    }

    public synchronized <E> E createObject(Class<E> clazz) {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            table(clazz).add(object);
            created.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " can't be created", e);
        }
    }

    public synchronized void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public synchronized void commitTransaction() {
        inTransaction = false;
        created.clear();
    }

    public synchronized void cancelTransaction() {
        for (Object object : created) {
            table(object.getClass()).remove(object);
        }
        commitTransaction();
    }

    public void close() {
    }

    /** Empties the store. */
    public synchronized void deleteAll() {
        tables.clear();
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }
}
