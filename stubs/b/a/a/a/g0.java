// Stand-in for the billing library's consume timeout: reports a timeout with the token from the
// params.
package b.a.a.a;

public final class g0 implements Runnable {
    private final i listener;
    private final h params;

    public g0(i listener, h params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(x.m, params.a);
    }
}
