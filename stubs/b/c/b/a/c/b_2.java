// Stand-in for the ads SDK's object wrapper: holds one object as an a_2.
package b.c.b.a.c;

public final class b_2<T> implements a_2 {
    private final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
    }
}
