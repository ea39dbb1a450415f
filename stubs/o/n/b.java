/* Stand-in for a callback type of a reactive library: one value is handed to call. */
package o.n;

public interface b<T> {
    void call(T t);
}
