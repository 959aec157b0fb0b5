/*
 * Holds six fixed int arrays of resource ids, each named by how many ids it holds. The nine-id
 * array matches the ten-id array with its seventh entry dropped and the order kept, so any index
 * past six points at different ids in the two arrays.
 */
package app.attrs;

public final class ResourceIds {
  public static final int[] twoAttrIds = new int[] {
          2130968793, 2130969678
  };

  public static final int[] lowerFourAttrIds = new int[] {
          2130969578, 2130969579, 2130969580, 2130969581
  };

  public static final int[] singleAttrId = new int[] {
          2130969374
  };

  public static final int[] tenAttrIds = new int[] {
          2130969160, 2130969161, 2130969162, 2130969326, 2130969378, 2130969389, 2130969437,
          2130969574, 2130969575, 2130969622
  };

  public static final int[] nineAttrIds = new int[] {
          2130969160, 2130969161, 2130969162, 2130969326, 2130969378, 2130969389, 2130969574,
          2130969575, 2130969622
  };

  public static final int[] upperFourAttrIds = new int[] {
          2130969896, 2130969897, 2130969898, 2130969899
  };
}
