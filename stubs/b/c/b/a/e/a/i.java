// Stand-in for the ads SDK's feature flag: holds the flag's default value.
package b.c.b.a.e.a;

public final class i<T> {
    final T defaultValue;

    public i(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
