package app.calc;

import kotlin.jvm.internal.Intrinsics;

public final class Memory {

	/**
	 * An empty string means no memory is stored.
	 */
	public String content = "";

	// A stored zero counts as an empty memory
	public final void setContent(String str) {
		Intrinsics.checkNotNullParameter(str, "value");
		// Only the exact text "0" is cleared. A value such as "0.0" is kept.
		this.content = Intrinsics.areEqual(str, "0") ? "" : str;
	}
}
