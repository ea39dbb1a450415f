/* Stand-in for the city picker's listener (see e.t.a.a). */
package e.t.a.b;

public interface b {
    /** A city was picked. */
    void a(int position, e.t.a.d.a city);

    void a();

    void onCancel();
}
