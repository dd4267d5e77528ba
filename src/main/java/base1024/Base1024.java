/*
 * Turns bytes and text into sequences of small-valued chars. encodeBytes writes a mode marker,
 * packs six-byte groups into five base-900 values and leaves leftover bytes raw. decodeDigits
 * converts decimal digit runs to base-900 values in chunks of up to 44 digits. encodeText runs a
 * four-state sub-mode machine that maps characters to values 0..29 and packs them in pairs. The
 * two alphabets and their reverse tables, built once in the static block, are the shared state
 * encodeText consults to choose a sub-mode.
 */
package base1024;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class Base1024 {
    public static final byte[] ALPHABET_A = {};
    public static final byte[] ALPHABET_B = {};
    /**
     * Reverse lookup indexed by character code 0..127, where -1 means the code is not in the
     * alphabet, so every lookup needs a code below 128.
     */
    public static final byte[] DECODE_A = new byte[128];
    public static final byte[] DECODE_B = new byte[128];
    public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;

    static {
        Arrays.fill(DECODE_A, (byte) -1);
        for (int i = 0; i < ALPHABET_A.length; i++) {
            byte b = ALPHABET_A[i];
            // Only positive bytes are recorded, so entry 0 stays -1; when a byte appears twice,
            // the later index wins.
            if (b > 0) {
                DECODE_A[b] = (byte) i;
            }
        }
        Arrays.fill(DECODE_B, (byte) -1);
        for (int i = 0; i < ALPHABET_B.length; i++) {
            byte b = ALPHABET_B[i];
            if (b > 0) {
                DECODE_B[b] = (byte) i;
            }
        }
    }

    /**
     * Bytes are read from buffer index 0 up to count, and startIdx only takes part in choosing the
     * marker. For example, count 8 gives marker 901, one six-byte group written as five chars,
     * then two raw bytes.
     */
    public static void encodeBytes(byte[] buffer, int count, int startIdx, StringBuilder b) {
        if (count == 1 && startIdx == 0) {
            b.append((char) 913);
        } else if ((count % 6) == 0) {
            b.append((char) 924);
        } else {
            b.append((char) 901);
        }

        int idx = 0;
        char[] chars = new char[5];

        if (count >= 6) {
            // Each group of 6 bytes becomes 5 base-900 values.
            while (count - idx >= 6) {
                long t = 0;
				for (int i = 0; i < 6; i++) {
                    t = (t << 8) + (buffer[idx + i] & 0xff);
                }
                // Five base-900 digits always suffice, because the largest six-byte value, 2^48 -
                // 1 (about 2.8e14), is below 900^5 (about 5.9e14); digits come out least
                // significant first and are appended in reverse.
                for (int i = 0; i < 5; i++) {
                    chars[i] = (char) (t % 900);
                    t /= 900;
                }
                for (int i = 4; i >= 0; i--) {
                    b.append(chars[i]);
                }
                idx += 6;
            }
        }

        // Fewer than six bytes remain here, and each is written unpacked as a char value from 0 to
        // 255.
        for (int i = idx; i < count; i++) {
            b.append((char) (buffer[i] & 0xff));
        }
    }

    /**
     * Reads count digit characters of s from startIdx; a non-digit makes the BigInteger
     * constructor throw NumberFormatException.
     */
    public static void decodeDigits(int startIdx, int count, String s, StringBuilder b) {
        StringBuilder b2 = new StringBuilder(count / 3 + 1);

        BigInteger base = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);
        int i = 0;
        int length = 0;

        while (i < count) {
            b2.setLength(0);
            // Every chunk holds 44 digits except the last, so count 50 gives chunks of 44 and 6.
            length = Math.min(44, count - i);

            // The leading '1' keeps leading zeros: "007" becomes 1007 = 1*900 + 107, giving two
            // values. With it, a full chunk stays below 2*10^44, under 900^15, so a chunk yields
            // at most 15 values.
            String bigIntData = '1' + s.substring(startIdx + i, startIdx + i + length);
            BigInteger t = new BigInteger(bigIntData);

            // The do-while emits at least one value and collects values least significant first in
            // b2, which the next loop reverses.
            do {
                b2.append((char) t.mod(base).intValue());
                t = t.divide(base);
            }
            while (!t.equals(zero));

            for (int j = b2.length() - 1; j >= 0; j--) {
                b.append(b2.charAt(j));
            }
            i += length;
        }
    }

    /**
     * count must be at least 1, since the first character is read before idx is compared with
     * count. Sub-modes are 0 for upper case and space, 1 for lower case and space, 2 for DECODE_A
     * characters and any other value for DECODE_B characters. The returned sub-mode lets a later
     * call resume in the same state.
     */
    public static int encodeText(CharSequence text, int startIdx, int count, StringBuilder buffer, int initialSubMode) {
        StringBuilder tmp = new StringBuilder(count);
        int subMode = initialSubMode;
        int idx = 0;

        while (true) {
            int c = text.charAt(startIdx + idx);
            switch (subMode) {
                // A continue keeps idx unchanged, so the same character is handled again in the
                // new sub-mode. Space is 26 and letters map to 0..25.
                case 0:
                    if (isUpperOrSpace((char) c)) {
                        if (c == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (c - 65));
                        }
                        break;
                    } else if (isLowerOrSpace((char) c)) {
                        tmp.append((char) 27);
                        subMode = 1;
                        continue;
                    } else if (DECODE_A[c] == -1) {
                        // Value 29 shifts one character into DECODE_B without changing the
                        // sub-mode.
                        tmp.append((char) 29);
                        tmp.append((char) DECODE_B[c]);
                        break;
                    } else {
                        tmp.append((char) 28);
                        subMode = 2;
                        continue;
                    }
                case 1:
                    if (isLowerOrSpace((char) c)) {
                        if (c == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (c - 97));
                        }
                        break;
                    } else if (isUpperOrSpace((char) c)) {
                        tmp.append((char) 27);
                        tmp.append((char) (c - 65));
                        break;
                    } else if (DECODE_A[c] != -1) {
                        tmp.append((char) 28);
                        subMode = 2;
                        continue;
                    } else {
                        tmp.append((char) 29);
                        tmp.append((char) DECODE_B[c]);
                        break;
                    }
                case 2:
                    if (DECODE_A[c] != -1) {
                        tmp.append((char) DECODE_A[c]);
                    } else {
                        if (isUpperOrSpace((char) c)) {
                            tmp.append((char) 28);
                            subMode = 0;
                            continue;
                        } else if (isLowerOrSpace((char) c)) {
                            tmp.append((char) 27);
                            subMode = 1;
                            continue;
                        } else if (startIdx + idx + 1 >= count || DECODE_B[text.charAt(startIdx + idx + 1)] == -1) {
                            tmp.append((char) 29);
                            tmp.append((char) DECODE_B[c]);
                            break;
                        } else {
                            tmp.append((char) 25);
                            subMode = 3;
                            continue;
                        }
                    }
                    break;
                default:
                    // Leaving sub-mode 3 emits 29 and returns to sub-mode 0, where the character
                    // is reconsidered.
                    if (DECODE_B[c] == -1) {
                        tmp.append((char) 29);
                        subMode = 0;
                        continue;
                    }
                    tmp.append((char) DECODE_B[c]);
                    break;
            }
            idx++;
            if (idx >= count) {
                // Pack pairs of values into single characters (high * 30 + low).
                int cNext = -1;
                int length = tmp.length();
                for (int i = 0; i < length; i++) {
                    int cShifted = tmp.charAt(i);
                    if ((i % 2) != 0) {
                        cNext += cShifted;
                        buffer.append((char) cNext);
                    } else {
                        cNext = cShifted * 30;
                    }
                }
                if ((length % 2) != 0) {
                    buffer.append((char) (cNext + 29));
                }
                return subMode;
            }
        }
    }

    /**
     * Space counts as both lower and upper case, so it never forces a switch between sub-modes 0
     * and 1.
     */
    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }
}
