/* Stand-in for the city picker's located city (see e.t.a.a). */
package e.t.a.d;

public class c_2 extends a {
    public c_2(String name, String province, String code) {
        super(name, province, code);
    }
}
