/*
 * Implementations return, from source(), the EmitterSource that produces values of type T.
 */
package unnamed;

/**
 * 上游事件的提供者
 */
public interface SourceProvider2<T> {
    EmitterSource<T> source();
}
