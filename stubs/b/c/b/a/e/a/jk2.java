// Stand-in for the ads SDK's initialization listener handed to the service; the service here never calls it.
package b.c.b.a.e.a;

import android.content.Context;

public final class jk2 {
    public jk2(kk2 manager, Context context) {
    }
}
