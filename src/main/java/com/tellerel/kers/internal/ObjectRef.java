package com.tellerel.kers.internal;

public final class ObjectRef<T> {
    public T element;

    public ObjectRef(T element) {
        this.element = element;
    }
}
