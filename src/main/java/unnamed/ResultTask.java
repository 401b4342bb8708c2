package unnamed;

/**
 * A pending Result, chained with then or finished with andFinally.
 */
public abstract class ResultTask<R extends Result> {


    public abstract void andFinally(FinallyAction<? super R> consumer);


    public abstract <S extends Result> ResultTask<S> then(ResultFunction2<? super R, ? extends S> function);

}
