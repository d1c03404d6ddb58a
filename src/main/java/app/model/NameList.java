/*
 * Holds a list of names; the getter returns the stored list itself, not a copy.
 */
package app.model;

import java.util.ArrayList;

public final class NameList {

    private ArrayList<String> names;

    public final ArrayList<String> getNames() {
        return this.names;
    }
}
