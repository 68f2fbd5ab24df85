// Stand-in for the ads SDK's placeholder initialization status kept by the settings manager.
package b.c.b.a.e.a;

public final class lk2 {
    public lk2(kk2 manager) {
    }
}
