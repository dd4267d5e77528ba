/*
 * Seven shared StateLevel constants, LEVEL_0 to LEVEL_6, each built once at class load from three
 * integers; the abstract class declares only these fields.
 */
package app.state;

public abstract class StateLevels {

    /**
     * In each constant the third argument matches the name's suffix and the second exceeds the
     * first by one, as 1 and 2 here.
     */
    public static final StateLevel LEVEL_0 = new StateLevel(
            1,
            2
            ,
            0);

    public static final StateLevel LEVEL_1 = new StateLevel(
            3,
            4
            ,
            1);

    public static final StateLevel LEVEL_2 = new StateLevel(
            4,
            5
            ,
            2);

    public static final StateLevel LEVEL_3 = new StateLevel(
            6,
            7
            ,
            3);

    public static final StateLevel LEVEL_4 = new StateLevel(
            7,
            8
            ,
            4);
    public static final StateLevel LEVEL_5 = new StateLevel(
            8,
            9
            ,
            5);
    /**
     * The first argument jumps from 8 in LEVEL_5 to 11 here.
     */
    public static final StateLevel LEVEL_6 = new StateLevel(
            11,
            12
            ,
            6);
}
