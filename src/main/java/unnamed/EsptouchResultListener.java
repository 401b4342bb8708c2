/*
 * Callback for results that arrive one at a time.
 */
package unnamed;

/**
 * Told of each device that answered while an EsptouchTask still runs (on the task's thread).
 */
public interface EsptouchResultListener {
    void onEsptouchResultAdded(EsptouchResult result);
}
