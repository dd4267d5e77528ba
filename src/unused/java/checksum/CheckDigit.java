/*
 * Computes and verifies a mod-10 check digit, weighting digits 3 and 1 alternately from the right.
 * A non-digit is thrown as FormatError through sneakyThrow, a fresh instance only when
 * DebugFlags.stackTraces is set. REVERSED_TABLES is built from TABLES once at class load.
 */
package checksum;

import barcode.DebugFlags;
import barcode.FormatError;
import reader.BarcodeReader;

public abstract class CheckDigit extends BarcodeReader {
    public static boolean isValid(CharSequence s) {
        int len = s.length();
        if (len == 0) {
            return false;
        }
        int lastPos = len - 1;
        int expectedCheckFlag = Character.digit(s.charAt(lastPos), 10);
        // A one-character string leaves an empty rest, which computes to 0, so "0" is valid.
        int actualCheckFlag = computeCheckDigit(s.subSequence(0, lastPos));
        return actualCheckFlag == expectedCheckFlag;
    }

    /**
     * Example "03600029145": from the right, 5+1+2+0+6+0 = 14, times 3 is 42, plus 4+9+0+0+3 = 16
     * gives 58, and (1000 - 58) % 10 = 2.
     */
    public static int computeCheckDigit(CharSequence s) {
        int len = s.length();
        int checkSum = 0;
        for (int i = len - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw sneakyThrow(DebugFlags.stackTraces ? new FormatError() : FormatError.INSTANCE);
            }
            checkSum += digit;
        }
        checkSum *= 3;
        for (int i = len - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw sneakyThrow(DebugFlags.stackTraces ? new FormatError() : FormatError.INSTANCE);
            }
            checkSum += digit;
        }
        return (1000 - checkSum) % 10;
    }

    // Throws the given throwable without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final int UNIT_WEIGHTS_3[] = {1, 1, 1};
    public static final int UNIT_WEIGHTS_5[] = {1, 1, 1, 1, 1};
    public static final int UNIT_WEIGHTS_6[] = {1, 1, 1, 1, 1, 1};

    public static final int[][] TABLES = {
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
    };

    // First ten entries are the tables as-is, the next ten are their reversed copies.
    public static final int[][] REVERSED_TABLES = new int[20][];

    static {
        // arraycopy copies references, so the first ten entries are the same array objects held in
        // TABLES.
        System.arraycopy(TABLES, 0, REVERSED_TABLES, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] table = TABLES[i - 10];
            int[] reversed = new int[table.length];
            for (int j = 0; j < table.length; j++) {
                reversed[j] = table[table.length - j - 1];
            }
            REVERSED_TABLES[i] = reversed;
        }
    }
}
