/*
 * Wraps a FlowableProcessor so that onSubscribe, onNext, onError and onComplete reach it one at a
 * time, even when they are called from several threads. The first caller to find emitting false
 * becomes the emitter and forwards its signal outside the lock. Callers that arrive meanwhile
 * store their signal in queue as NotificationLite objects and return at once. After forwarding,
 * the emitter runs drainQueue, which replays queued signals until none are left. done is written
 * under the lock and first read without it, and it shuts out every signal after the first terminal
 * one.
 */
package unnamed;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.processors.FlowableProcessor;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Serializes access to the onNext, onError and onComplete methods of another Subject.
 * 将另一个主题的OnNext、OnError和OnComplete方法的访问进行序列化。
 *
 * @param <T> the value type
 */
final class SerializedSubject<T> extends FlowableProcessor<T> {

    final FlowableProcessor<T> subject;
    //发射状态
    boolean emitting;
    //发射期间到达的事件先放入追加队列，之后依次转发
    AppendOnlyLinkedArrayList<Object> queue;
    //是否完成
    volatile boolean done;

    SerializedSubject(FlowableProcessor<T> actual) {
        this.subject = actual;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // Subscribers go straight to the wrapped processor; only the incoming signals are
        // serialized.
        subject.subscribe(s);
    }

    @Override
    public void onSubscribe(Subscription s) {
        boolean cancel;
        // This is a fast path on the volatile flag, checked again under the lock because another
        // thread may terminate in between.
        if (done) {
            cancel = true;
        } else {
            synchronized (this) {
                if (done) {
                    cancel = true;
                } else {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.subscription(s));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }
        //如果已经done了，那就取消这个订阅
        if (cancel) {
            // After termination, a new upstream subscription is cancelled instead of forwarded.
            s.cancel();
        } else {
            subject.onSubscribe(s);
            //转发后，去消费队列中积压的数据
            drainQueue();
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            //非终止状态，去发送，不做其他处理
            emitting = true;
        }
        // This runs outside the lock, so other threads can queue while the subject's subscribers
        // run. A reentrant onNext from a subscriber on the same thread finds emitting true and
        // lands in the queue.
        subject.onNext(t);
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A second terminal error cannot be delivered, so it goes to the global RxJavaPlugins
            // handler rather than being lost.
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    // setFirst puts the error at the head of the queue, so the drain meets it
                    // first and stops, and values still queued are not delivered.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            subject.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }
        //终止状态调用终止操作
        subject.onComplete();
    }

    @Override
    public boolean hasSubscribers() {
        // These queries pass straight through to the wrapped processor without taking the lock.
        return subject.hasSubscribers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }

    /**
     * Example: while thread A forwards value 1, threads B and C queue 2 and 3. A's drain takes the
     * list [2, 3] and clears queue under the lock, then replays both outside it. It loops, finds
     * queue null and resets emitting.
     */
    void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            //如果队列移除后，变成空，那么emitting标记位设置为false，代表已经都发送完
            //如果队列中还有数据，那么就继续发送
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // accept stops at the first terminal notification, so nothing after an error or
            // completion is replayed.
            q.accept(subject);
        }
    }
}
