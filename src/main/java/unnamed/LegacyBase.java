/*
 * Package-private class that adds nothing and only inherits from LegacyParent.
 */
package unnamed;

class LegacyBase
  extends LegacyParent
{
}
