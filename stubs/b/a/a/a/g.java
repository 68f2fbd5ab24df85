// Stand-in for the billing library's result: a response code (a) and a debug message (b),
// built through the a_2 builder that a() returns.
package b.a.a.a;

public final class g {
    public final int a;
    public final String b;

    private g(int code, String debugMessage) {
        this.a = code;
        this.b = debugMessage;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        public int a;
        public String b;

        public g a() {
            return new g(a, b);
        }
    }
}
