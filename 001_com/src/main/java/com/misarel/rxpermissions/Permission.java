package com.misarel.rxpermissions;

/**
 * Outcome of one runtime permission request (or of several, combined).
 */
public class Permission {
    /**
     * The Android permission name; for a combined result the names joined by ", ".
     */
    public final String name;
    public final boolean granted;
    /**
     * True when the permission was denied but the system would still ask again (the user has not
     * chosen "don't ask again").
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
