/* Stand-in for the city picker's city (see e.t.a.a): a() is its name. */
package e.t.a.d;

public class a {
    private final String name;
    private final String province;
    private final String code;

    public a(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String a() {
        return name;
    }
}
