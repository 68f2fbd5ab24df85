// Stand-in for the ads SDK's ad listener base class: the callbacks a banner listener overrides.
package b.c.b.a.a;

public abstract class c_2 {
    public abstract void a();

    public abstract void b(int errorCode);

    public abstract void e();

    public abstract void f();

    public abstract void g();

    public abstract void l();
}
