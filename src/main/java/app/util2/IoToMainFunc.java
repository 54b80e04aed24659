package app.util2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class IoToMainFunc implements Observable.Transformer {
    @Override
    public Object call(Object t) {
        // Casts its argument to Observable, so any other type throws ClassCastException.
        return ((Observable) t).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
