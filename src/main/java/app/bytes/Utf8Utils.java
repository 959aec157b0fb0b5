/*
 * Holds text helpers: a lowercase hex digit char table, a hex digit decoder that accepts both
 * letter cases, a UTF-8 walker, and a copy from a BufferSink's backing array into an okio Buffer.
 * countUtf8Chars decodes the bytes one code point at a time, adding 1 UTF-16 char per code point
 * below 65536 and 2 above. It stops as soon as codePointCount code points have been passed.
 */
package app.bytes;

import okio.Buffer;
import app.io.BufferSink;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class Utf8Utils {
    private static final char[] HEX_DIGIT_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final char[] getHexDigitChars() {
        return HEX_DIGIT_CHARS;
    }

    /**
     * Example: 'B' and 'b' both give 11; any other non-hex char throws IllegalArgumentException.
     */
    public static final int decodeHexDigit(char c) {
        return hexDigitToInt(c);
    }

    private static final int hexDigitToInt(char digit) {
        if ('0' <= digit && '9' >= digit) {
            return digit - '0';
        }
        if ('a' <= digit && 'f' >= digit) {
            return (digit - 'a') + 10;
        }
        if ('A' <= digit && 'F' >= digit) {
            return (digit - 'A') + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + digit);
    }

    public static final int utf8CharCount(byte[] byteArrays, int codePointCount) {
        return countUtf8Chars(byteArrays, codePointCount);
    }

    // Returns the number of chars before the given code point, or -1 on malformed or unprintable input
    private static final int countUtf8Chars(byte[] bytes, int codePointCount) {
        int size = bytes.length;
        int index = 0;
        int charCount = 0;
        int codePoints = 0;
        outer:
        while (index < size) {
            byte b0 = bytes[index];
            if (b0 >= 0) {
                int nextCodePoints = codePoints + 1;
                // The target is checked before the char is validated, so a bad char sitting
                // exactly at codePointCount does not affect the result.
                if (codePoints == codePointCount) {
                    return charCount;
                }
                // Rejects C0 controls other than LF and CR, C1 controls in 127..159, and U+FFFD.
                if ((b0 != 10 && b0 != 13 && ((b0 >= 0 && 31 >= b0) || (127 <= b0 && 159 >= b0))) || b0 == 65533) {
                    return -1;
                }
                charCount += b0 < 65536 ? 1 : 2;
                index++;
                // Consume the following run of single-byte characters
                while (true) {
                    codePoints = nextCodePoints;
                    // Stops at the end or at a negative byte, which starts a multi-byte sequence
                    // for the outer loop to handle.
                    if (index >= size || bytes[index] < 0) {
                        continue outer;
                    }
                    int nextIndex = index + 1;
                    byte b = bytes[index];
                    nextCodePoints = codePoints + 1;
                    if (codePoints == codePointCount) {
                        return charCount;
                    }
                    if ((b != 10 && b != 13 && ((b >= 0 && 31 >= b) || (127 <= b && 159 >= b))) || b == 65533) {
                        return -1;
                    }
                    charCount += b < 65536 ? 1 : 2;
                    index = nextIndex;
                }
            }
            int nextCodePoints;
            // Lead byte 110xxxxx starts a two-byte sequence.
            if ((b0 >> 5) == -2) {
                int lastIndex = index + 1;
                if (size <= lastIndex) {
                    // A cut-off or malformed sequence ends the walk; the result is still valid
                    // only if the target was already reached.
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b1 = bytes[index];
                byte b2 = bytes[lastIndex];
                if ((b2 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                // The constant strips the lead bits and the sign extension. Example: C3 A9 gives
                // b1<<6 = 0xFFFFF0C0 and b2 = 0xFFFFFFA9; their XOR is 0xF69, and ^0xF80 leaves
                // 0xE9, which is U+00E9.
                int codePoint = b2 ^ 0xf80 ^ b1 << 6;
                // Values below 128 would be an overlong encoding of ASCII.
                if (codePoint < 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                nextCodePoints = codePoints + 1;
                if (codePoints == codePointCount) {
                    return charCount;
                }
                if ((codePoint != 10 && codePoint != 13 && ((codePoint >= 0 && 31 >= codePoint) || (127 <= codePoint && 159 >= codePoint))) || codePoint == 65533) {
                    return -1;
                }
                charCount += codePoint < 65536 ? 1 : 2;
                Unit unit = Unit.INSTANCE;
                index += 2;
            } else if ((b0 >> 4) == -2) {
                int lastIndex = index + 2;
                if (size <= lastIndex) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b1 = bytes[index];
                byte b2 = bytes[index + 1];
                if ((b2 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b3 = bytes[lastIndex];
                if ((b3 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                int codePoint = b3 ^ 0xfffe1f80 ^ b2 << 6 ^ b1 << 12;
                // Values below 2048 are overlong; 55296..57343 are surrogate code points, which
                // UTF-8 must not encode.
                if (codePoint < 2048) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                if (55296 <= codePoint && 57343 >= codePoint) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                nextCodePoints = codePoints + 1;
                if (codePoints == codePointCount) {
                    return charCount;
                }
                if ((codePoint != 10 && codePoint != 13 && ((codePoint >= 0 && 31 >= codePoint) || (127 <= codePoint && 159 >= codePoint))) || codePoint == 65533) {
                    return -1;
                }
                charCount += codePoint < 65536 ? 1 : 2;
                Unit unit = Unit.INSTANCE;
                index += 3;
            } else {
                // Anything other than an 11110xxx lead byte is invalid at this point.
                if ((b0 >> 3) != -2) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                int lastIndex = index + 3;
                if (size <= lastIndex) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b1 = bytes[index];
                byte b2 = bytes[index + 1];
                if ((b2 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b3 = bytes[index + 2];
                if ((b3 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                byte b4 = bytes[lastIndex];
                if ((b4 & 0xc0) != 128) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                int codePoint = b4 ^ 0x381f80 ^ b3 << 6 ^ b2 << 12 ^ b1 << 18;
                // Values above U+10FFFF are outside Unicode; values below 65536 are overlong for
                // four bytes.
                if (codePoint > 1114111) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                if (55296 <= codePoint && 57343 >= codePoint) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                if (codePoint < 65536) {
                    return codePoints == codePointCount ? charCount : -1;
                }
                nextCodePoints = codePoints + 1;
                if (codePoints == codePointCount) {
                    return charCount;
                }
                if ((codePoint != 10 && codePoint != 13 && ((codePoint >= 0 && 31 >= codePoint) || (127 <= codePoint && 159 >= codePoint))) || codePoint == 65533) {
                    return -1;
                }
                // Code points from 65536 up need a surrogate pair, so they count as 2 chars.
                charCount += codePoint < 65536 ? 1 : 2;
                Unit unit = Unit.INSTANCE;
                index += 4;
            }
            codePoints = nextCodePoints;
        }
        // Input ended before codePointCount was reached, so the count for the whole array is
        // returned. Example: ASCII "ab" with codePointCount 5 returns 2.
        return charCount;
    }

    /**
     * Writes byteCount bytes of the sink's data array, starting at offset, to the end of buffer.
     */
    public static final void commonWrite(BufferSink sink, Buffer buffer, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(sink, "$this$commonWrite");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        buffer.write(sink.getData(), offset, byteCount);
    }
}
