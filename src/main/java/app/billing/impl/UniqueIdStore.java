package app.billing.impl;

import app.storage.PreferenceStore;

import java.util.Objects;

public final class UniqueIdStore {

    public final String uniqueId;

    public UniqueIdStore(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final boolean isStored() {
        return Objects.equals(PreferenceStore.get(PreferenceStore.instance, "ar_id", null, 2), this.uniqueId);
    }

    // Writes the id only when a different value (or none) is stored.
    public final void save() {
        if (!isStored()) {
            PreferenceStore.instance.put("ar_id", uniqueId);
            PreferenceStore.editor.commit();
        }
    }
}
