// Stand-in for the ads SDK's request-configuration parcel sent to the service; it carries nothing further.
package b.c.b.a.e.a;

import b.c.b.a.a.o;

public final class dl2 {
    public dl2(o configuration) {
    }
}
