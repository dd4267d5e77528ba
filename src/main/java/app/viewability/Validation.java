/*
 * Holds a mutable items list and a constant UNSET, which the static initializer sets to zero.
 */
package app.viewability;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class Validation {
    public final ArrayList items = new ArrayList();

    public static final int UNSET;

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
        UNSET = 0;
    }
}
