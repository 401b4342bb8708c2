/*
 * Declares a single setter for registering an UpFetchListener on the implementer.
 */
package unnamed;

public interface UpFetchListenerSetter {

    void setOnUpFetchListener(UpFetchListener load);

}
