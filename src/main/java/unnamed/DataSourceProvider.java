/*
 * Supplies an fk2 typed with the same T as the provider, through source().
 */
package unnamed;

public interface DataSourceProvider<T> {
    fk2<T> source();
}
