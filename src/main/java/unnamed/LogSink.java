/*
 * Takes each finished entry, with the builder's log depth as level and the tag chosen for its
 * direction.
 */
package unnamed;

/**
 * Receives the lines HttpLogInterceptor prints, in place of the Android log.
 */
public interface LogSink {
    void log(int level, String tag, String msg);
}
