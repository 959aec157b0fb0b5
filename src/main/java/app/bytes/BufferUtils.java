/*
 * Provides okio Buffer helpers: a shared hex digit byte table, a line reader that drops a trailing
 * LF or CRLF, and a trie-based prefix matcher. selectPrefix walks the flat int trie from Options
 * across the buffer's circular segment list, starting at head. It reads bytes without consuming
 * them and returns a matched option index, -1 for no match, or -2 when selectTruncated is set and
 * the data ran out before the trie decided. selectPrefix$default substitutes false for
 * selectTruncated when bit 2 of mask is set.
 */
package app.bytes;

import okio.Buffer;
import app.io.ByteStrings;
import okio.Options;
import okio.Segment;

import kotlin.jvm.internal.Intrinsics;

public final class BufferUtils {
    /**
     * getHexDigits hands out this array itself, so any write to it changes the table for every
     * caller.
     */
    private static final byte[] HEX_DIGITS_BYTES = ByteStrings.asciiToBytes("0123456789abcdef");

    public static final byte[] getHexDigits() {
        return HEX_DIGITS_BYTES;
    }

    /**
     * With mask 2 the caller omitted selectTruncated and false is used; with mask 0 the given
     * value passes through. The last parameter is ignored.
     */
    public static int selectPrefix$default(Buffer buffer, Options options, boolean selectTruncated, int mask, Object unused) {
        return selectPrefix(buffer, options, (mask & 2) != 0 ? false : selectTruncated);
    }

    /**
     * newline is the index of the LF byte. Example: buffer "ab\r\n" with newline 3 has CR at index
     * 2, so "ab" is read and 2 bytes are skipped, while "ab\n" with newline 2 reads "ab" and skips
     * 1. The newline > 0 check keeps getByte from reading index -1, so newline 0 yields an empty
     * string.
     */
    public static final String readUtf8Line(Buffer buffer, long newline) {
        String result;
        long skip;
        Intrinsics.checkNotNullParameter(buffer, "$this$readUtf8Line");
        if (newline > 0) {
            byte getByte = buffer.getByte(newline - 1);
            if (getByte == 13) {
                String readUtf8 = buffer.readUtf8(newline - 1);
                skip = 2;
                result = readUtf8;
            } else {
                result = buffer.readUtf8(newline);
                skip = 1;
            }
        } else {
            result = buffer.readUtf8(newline);
            skip = 1;
        }
        buffer.skip(skip);
        return result;
    }

    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "$this$selectPrefix");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment s = buffer.head;
        int truncatedResult = -2;
        if (s != null) {
            byte[] data = s.data;
            int pos = s.pos;
            int limit = s.limit;
            int[] trie = options.getTrie();
            Segment segment = s;
            int triePosition = 0;
            // Best option index seen along the path so far; this is returned when a byte fails to
            // match.
            int prefixIndex = -1;
            // Walks the trie: a negative marker starts a scan of fixed bytes, a positive one a select among bytes
            navigateTrie:
            while (true) {
                int typeMarker = trie[triePosition];
                int nextTriePosition = triePosition + 1;
                int possiblePrefixIndex = trie[nextTriePosition];
                nextTriePosition++;
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                // A null segment means the data ended exactly at a node boundary after its prefix
                // index was recorded; that is handled as running out below.
                if (segment == null) {
                    break;
                }
                int nextStep;
                int nextPos;
                if (typeMarker < 0) {
                    // Example: marker -3 with nextTriePosition 5 gives trieLimit 8, so trie[5..7]
                    // are the bytes to match and trie[8] holds the next step.
                    int trieLimit = nextTriePosition + typeMarker * -1;
                    while (true) {
                        nextPos = pos + 1;
                        int b = data[pos] & 0xff;
                        int afterByte = nextTriePosition + 1;
                        if (b != trie[nextTriePosition]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = afterByte == trieLimit;
                        if (nextPos == limit) {
                            Intrinsics.checkNotNull(segment);
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            // Wrapping back to head means the buffer is exhausted. Mid-scan this
                            // is treated as truncation; at scan end the segment is cleared so the
                            // next pass stops after recording its prefix.
                            if (segment == s) {
                                if (!scanComplete) {
                                    break navigateTrie;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[afterByte];
                            break;
                        }
                        pos = nextPos;
                        nextTriePosition = afterByte;
                    }
                } else {
                    nextPos = pos + 1;
                    int b = data[pos] & 0xff;
                    // Example: marker 2 at nextTriePosition 10 lists candidate bytes in
                    // trie[10..11] and their next steps in trie[12..13]; a match on trie[11] takes
                    // trie[13].
                    int selectLimit = nextTriePosition + typeMarker;
                    while (true) {
                        if (nextTriePosition == selectLimit) {
                            return prefixIndex;
                        }
                        if (b == trie[nextTriePosition]) {
                            nextStep = trie[nextTriePosition + typeMarker];
                            if (nextPos == limit) {
                                segment = segment.next;
                                Intrinsics.checkNotNull(segment);
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == s) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        nextTriePosition++;
                    }
                }
                // A non-negative step is a final option index; a negative one is the negated trie
                // position of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePosition = -nextStep;
                pos = nextPos;
            }
            // Data ran out before a decision: -2 if the caller asked to be told, otherwise the
            // best prefix found so far.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // Empty buffer with no head: the same -1 or -2 choice, with nothing matched.
        return !selectTruncated ? -1 : truncatedResult;
    }
}
