/*
 * Sizes a state array from EnumOrdinals.values(2) and sets index 0 to 1.
 */
package app.state2;

import app.enums.EnumOrdinals;

public abstract class StateTable {

    public static final int[] states = new int[EnumOrdinals.values(2).length];
    static {
        try {
            states[0] = 1;
        } catch (NoSuchFieldError e){}
    }
}
