package unnamed;

/**
 * Maps a FlowableRef of T to a result of type R.
 */
public interface FlowableFunction<T,R> {

    R apply(FlowableRef<T> t);

}
