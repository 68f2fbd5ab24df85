// Stand-in for the ads SDK's flag holder: j.f.a(flag) returns the flag's default value.
package b.c.b.a.e.a;

public final class yh2 {
    public static final yh2 j = new yh2();

    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(i<T> flag) {
            return flag.defaultValue;
        }
    }
}
