/*
 * Binary search over a sorted int range, used to find which segment of a SegmentedBuffer holds a
 * byte position.
 */
package app.bytes;

import app.io.SegmentedBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUtils {
    public static final int binarySearchInts(int[] array, int key, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "$this$binarySearch");
        int low = fromIndex;
        int high = toIndex - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midVal = array[mid];
            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // When the key is not found, the insertion point low is encoded as -low-1, so ~result
        // recovers it.
        return -low - 1;
    }

    public static final int segmentIndexOf(SegmentedBuffer segmentedBuffer, int pos) {
        Intrinsics.checkNotNullParameter(segmentedBuffer, "$this$segment");
        // Example: directory [3, 7] and pos 4 search for 5, which misses with low 1, giving -2 and
        // ~(-2) = 1. For pos 2 the key 3 is found at index 0.
        int searchIndex = binarySearchInts(segmentedBuffer.getDirectory(), pos + 1, 0, segmentedBuffer.getSegments().length);
        return searchIndex < 0 ? ~searchIndex : searchIndex;
    }
}
