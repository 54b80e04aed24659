package app.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 实现Rx线程的切换
public final class RxFunc implements Observable.Transformer {
    @Override
    public Object call(Object observable) {
        // The argument must be an Observable; anything else throws ClassCastException.
        return ((Observable) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
