package com.gallador.ebcedhesaplama;

/**
 * Carries a value in and out of a method, which reads and may replace argValue.
 */
public final class RefObject<T> {
    public T argValue;

    public RefObject(T refArg) {
        argValue = refArg;
    }
}
