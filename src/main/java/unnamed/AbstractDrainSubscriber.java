package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.QueueDrainHelper;
import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * 结合下游观察者、队列和排水机制的基类
 *
 */
public abstract class AbstractDrainSubscriber<T,U,V> extends BaseFlowable implements Observer<T>, DrainSerializer<U,V> {
    /** 下游属性 */
    protected final Observer<? super V> downstream;
    /** 队列属性 */
    protected final SimpleQueue<U> queue;
    protected volatile boolean cancelledFlag;
    protected volatile boolean doneFlag;
    protected Throwable error;

    public AbstractDrainSubscriber(Observer<? super V> actual, SimpleQueue<U> queue){
        this.downstream=actual;
        this.queue=queue;
    }


    @Override
    public abstract void onSubscribe(Disposable s);

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onError(Throwable t);

    @Override
    public abstract void onComplete();

    /**
     * 如果当前没有其他发射在进行，直接把值传递给下游Observer；
     * 否则把值放入队列，由排水循环处理
     * @param value this value may be transformed before being emitted if necessary
     * @param delayError whether the error should be delayed
     * @param disposable the optional resource to dispose if things turn sour
     */
    protected final void emit(U value,boolean delayError,Disposable disposable){
        final Observer<? super V> v=this.downstream;
        final SimpleQueue<U> u=this.queue;

        // Fast path: the emitter that moves wip from 0 to 1 delivers directly. If leave(-1) then
        // returns nonzero, other emitters queued values meanwhile, so this thread drains them.
        if(this.wip.get()==0&&this.wip.compareAndSet(0,1)){
            this.accept(v,value);
            if(this.leave(-1)==0){
                return;
            }
        }else{
            // Another emitter owns the loop. The value is queued first, and if enter() shows wip
            // was nonzero, that owner will drain it.
            u.offer(value);
            if(!this.enter()){
                return;
            }
        }

        QueueDrainHelper.drainLoop(u,v,delayError,disposable,this);
    }

    /**
     * Does nothing unless overridden, so emit delivers no values without a subclass override.
     */
    @Override
    public void accept(Observer<? super V> observer, U value) {

    }

    /**
     * 只有在没有其他发射进行且队列为空时才直接把值传递给下游，
     * 否则把值放入队列，以保持顺序
     * @param value this value may be transformed before being emitted if necessary
     * @param delayError whether the error should be delayed
     * @param disposable the optional resource to dispose if things turn sour
     */
    protected final void emitWithQueue(U value,boolean delayError,Disposable disposable){
        final Observer<? super V> v=downstream;
        final SimpleQueue<U> u=this.queue;
        if(this.wip.get()==0&&this.wip.compareAndSet(0,1)){

            // Even after winning the fast path, a non-empty queue means older values are pending.
            // The new value goes behind them to keep order, then the drain runs.
            if(u.isEmpty()){
                this.accept(v,value);
                if(this.leave(-1)==0){
                    return;
                }
            }else{
                u.offer(value);
            }
        }else{
            u.offer(value);
            if(!this.enter()){
                return;
            }
        }
        QueueDrainHelper.drainLoop(u,v,delayError,disposable,this);
    }

    @Override
    public final boolean cancelled() {
        return this.cancelledFlag;
    }

    @Override
    public final boolean done() {
        return this.doneFlag;
    }

    @Override
    public final boolean enter() {
        return this.wip.getAndIncrement()==0;
    }

    /**
     * 调整排水工作计数
     * @param amount 要加到工作计数上的值
     * @return 调整后的工作计数
     */
    @Override
    public final int leave(int amount) {
        return this.wip.addAndGet(amount);
    }

    /**
     * 在工作计数为0时尝试独占进入
     * @return 是否成功进入
     */
    public final boolean fastEnter(){
        return this.wip.get()==0&&this.wip.compareAndSet(0,1);
    }

    /**
     * 返回记录的错误
     * @return 错误，没有则为null
     */
    @Override
    public final Throwable error() {
        return this.error;
    }

}
