/*
 * Value object for one permission result, compared and hashed by name, grant state and rationale
 * flag.
 */
package app.permission;

public class Permission {

    /** Name of the permission. */
    public final String name;
    /** Indicates if the permission has been granted or denied. */
    public final boolean granted;

    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a Permission.
        if (object == null || Permission.class != object.getClass()) {
            return false;
        }
        Permission that = (Permission) object;
        if (this.granted != that.granted) {
            return false;
        }
        if (this.shouldShowRationale != that.shouldShowRationale) {
            return false;
        }
        // The name is compared last and dereferenced, so a null name throws here.
        return this.name.equals(that.name);
    }

    @Override public int hashCode() {
        // Uses the same fields as equals. For example, name hash h, granted true and rationale
        // false gives (31h+1)·31 = 961h+31.
        int result = this.name.hashCode();
        result = 31 * result + (this.granted ? 1 : 0);
        result = 31 * result + (this.shouldShowRationale ? 1 : 0);
        return result;
    }

    /**
     * Labels the rationale field with a longer name than the field itself.
     */
    @Override public String toString() {
        return "Permission{" + "name='" + this.name + '\'' + ", granted=" + this.granted + ", shouldShowRequestPermissionRationale="
                + this.shouldShowRationale + '}';
    }
}
