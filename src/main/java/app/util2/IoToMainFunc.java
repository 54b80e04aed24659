package app.util2;

import k.a.b.a_2;
import k.h_2;

public final class IoToMainFunc implements h_2.c_2 {
    @Override
    public Object call(Object t) {
        // Casts its argument to h_2, so any other type throws ClassCastException.
        return ((h_2) t).b(k.g.a_2.jka()).a(a_2.Oja());
    }
}
