/*
 * Declares three setup hooks: parameters, view observers and data.
 */
package unnamed;

public interface Initializable {
    void initParam();

    void initViewObservable();

    void initData();
}
