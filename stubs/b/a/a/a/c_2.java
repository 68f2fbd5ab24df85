// Stand-in for the billing library's client base class: a() tells whether the client is ready.
package b.a.a.a;

public abstract class c_2 {
    public abstract boolean a();
}
