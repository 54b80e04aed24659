package app.util;

// 实现Rx线程的切换
public final class RxFunc implements k.h_2.c_2 {
    @Override
    public Object call(Object observable) {
        // The argument must be a k.h_2; anything else throws ClassCastException.
        return ((k.h_2) observable)
                .b(k.g.a_2.jka())
                .a(k.a.b.a_2.Oja());
    }
}
