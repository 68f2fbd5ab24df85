// Stand-in for the billing library's acknowledge timeout: reports a timeout.
package b.a.a.a;

public final class m0 implements Runnable {
    private final b_2 listener;

    public m0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(x.m);
    }
}
