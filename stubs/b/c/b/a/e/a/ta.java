// Stand-in for the ads SDK's listener handed to the service's a2(); it does nothing.
package b.c.b.a.e.a;

public final class ta {
}
