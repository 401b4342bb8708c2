/*
 * Single no-argument callback fired when the list requests an upward fetch.
 */
package unnamed;

/**
 * 当列表Up方面拉动刷新的事件回调
 */
public interface UpFetchListener {
    void onUpFetch();
}
