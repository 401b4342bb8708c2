/*
 * Static accessors returning DefaultConstants.DEFAULT_VALUE and the shared DefaultHolder.INSTANCE.
 */
package unnamed;

public abstract class Defaults {

  static int getDefaultValue() {
    return DefaultConstants.DEFAULT_VALUE;
  }
  static DefaultHolder getDefaultHolder() { return DefaultHolder.INSTANCE; }

}
