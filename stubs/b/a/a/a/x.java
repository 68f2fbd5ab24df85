// Stand-in for the billing library's table of fixed results, holding only the ones in use.
package b.a.a.a;

public final class x {
    public static final g b_4 = a(-2, "Client does not support acknowledging purchases.");
    public static final g c = a(3, "Billing service unavailable on device.");
    public static final g d = a(5, "Client is already connecting to the billing service.");
    public static final g g_2 = a(5, "SKU type can't be empty.");
    public static final g h = a(-2, "Client does not support extra params.");
    public static final g i = a(5, "Invalid purchase token.");
    public static final g j = a(6, "An internal error occurred.");
    public static final g k = a(0, "");
    public static final g l = a(-1, "Service connection is disconnected.");
    public static final g m = a(-3, "Timeout communicating with service.");
    public static final g n = a(-2, "Client does not support subscriptions.");
    public static final g o = a(-2, "Client does not support subscription update.");

    private x() {
    }

    private static g a(int code, String debugMessage) {
        g.a_2 builder = g.a();
        builder.a = code;
        builder.b = debugMessage;
        return builder.a();
    }
}
