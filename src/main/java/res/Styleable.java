/*
 * Holds only public static int arrays under short letter names, with no behavior; being abstract,
 * the class itself cannot be instantiated. Every non-empty array lists its values in ascending
 * order, and some values recur across arrays, such as 2130968724 in both IDS_E and IDS_F. Because
 * final fixes only the reference, any code that reaches an array can still overwrite its elements.
 */
package res;

public abstract class Styleable {
    /**
     * EMPTY_A and EMPTY_B are distinct zero-length arrays, so == between them is false while
     * Arrays.equals is true.
     */
    public static final int[] EMPTY_A = new int[] {};
    public static final int[] EMPTY_B = new int[] {};
    public static final int[] IDS_C = new int[] {
        2130968846,
        2130968849,
    };
    public static final int[] IDS_D = new int[] {
        2130968847,
        2130969426,
        2130969646,
    };
    public static final int[] IDS_E = new int[] {
        2130968724,
        2130968725,
    };
    public static final int[] IDS_F = new int[] {
        2130968724,
    };
    public static final int[] IDS_G = new int[] {
        16843017,
        16843264,
        2130969169,
    };
    public static final int[] IDS_H = new int[] {
        16843296,
        16843916,
        2130969692,
        2130969693,
        2130969694,
        2130969695,
    };
    public static final int[] EMPTY_I = new int[] {};
    public static final int[] IDS_J = new int[] {
        16842766,
        2130968800,
        2130969645,
        2130969698,
    };
    public static final int[] EMPTY_K = new int[] {};
    public static final int[] EMPTY_L = new int[] {};
    public static final int[] EMPTY_M = new int[] {};
    public static final int[] IDS_N = new int[] {
        2130968774,
        2130969941,
    };
    public static final int[] IDS_O = new int[] {
        2130969648,
        2130969656,
    };
    public static final int[] IDS_P = new int[] {
        16843958,
        16844159,
        2130969349,
    };
    /**
     * IDS_Q shares its last two values with IDS_P and differs only in the first.
     */
    public static final int[] IDS_Q = new int[] {
        16842804,
        16844159,
        2130969349,
    };
    public static final int[] IDS_R = new int[] {
        2130969368,
        2130969370,
        2130969525,
        2130969751,
        2130969888,
    };
    public static final int[] IDS_S = new int[] {
        2130969426,
    };
    public static final int[] IDS_T = new int[] {
        2130968731,
    };
    public static final int[] IDS_U = new int[] {
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968985,
    };
    public static final int[] EMPTY_V = new int[] {};
    public static final int[] EMPTY_W = new int[] {};
    public static final int[] EMPTY_X = new int[] {};
    public static final int[] IDS_Y = new int[] {
        2130969847,
    };
    public static final int[] EMPTY_Z = new int[] {};
    /**
     * IDS_AA begins with 16842804, the same first value as IDS_Q.
     */
    public static final int[] IDS_AA = new int[] {
        16842804,
        2130969070,
        2130969071,
    };

}
