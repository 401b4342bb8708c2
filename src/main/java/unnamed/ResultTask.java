/*
 * Abstract chain of Play services Result values. then maps this task to one of another Result
 * type, and andFinally registers the closing callbacks.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultTransform;
import com.google.android.gms.common.api.ResultCallbacks;

public abstract class ResultTask<R extends Result> {


    public abstract void andFinally(ResultCallbacks<? super R> consumer);


    public abstract <S extends Result> ResultTask<S> then(ResultTransform<? super R, ? extends S> function);

}
