package com.android.wanlink.http.rx;

import a.a.a.b.a_2;
import a.a.ab;
import a.a.ag;
import a.a.ah;
import a.a.m.b_2;

/**
 * Both transformers observe on a_2.a() and differ only in the b_2 scheduler used for subscription:
 * b() versus d().
 */
public class SchedulerTransformer {
    public static <T> ah<T, T> ioToMainSchedulers() {
        return new ah<T, T>() {
            @Override
            public ag<T> apply(ab<T> upstream) {
                return upstream.subscribeOn(b_2.b())
                        .observeOn(a_2.a());
            }
        };
    }

    public static <T> ah<T, T> backgroundToMainSchedulers() {
        return new ah<T, T>() {
            @Override
            public ag<T> apply(ab<T> upstream) {
                return upstream.subscribeOn(b_2.d())
                        .observeOn(a_2.a());
            }
        };
    }
}
