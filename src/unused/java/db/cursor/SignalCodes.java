/*
 * Holds three shared SwitchingProvider instances, created with the codes 2, 3 and 4.
 */
package db.cursor;

import app.di.SwitchingProvider;

public abstract class SignalCodes {

    public static final SwitchingProvider CODE_2 = new SwitchingProvider(2);
    public static final SwitchingProvider CODE_3 = new SwitchingProvider(3);
    public static final SwitchingProvider CODE_4 = new SwitchingProvider(4);
}
