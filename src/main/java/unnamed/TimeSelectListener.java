/*
 * Callback interface with one no-argument method, onTimeSelectChanged, returning nothing.
 */
package unnamed;

public interface TimeSelectListener {
    void onTimeSelectChanged();
}
