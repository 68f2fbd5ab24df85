// Stand-in for the billing library's SKU details query timeout: reports a timeout, with no details.
package b.a.a.a;

public final class e0 implements Runnable {
    private final m listener;

    public e0(m listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(x.m, null);
    }
}
