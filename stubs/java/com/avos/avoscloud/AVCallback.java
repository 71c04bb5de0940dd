/* Stand-in for LeanCloud's AVCallback (chat service not rebuilt here): own code, only what wanlink calls. */
package com.avos.avoscloud;

/** A result callback: internalDone hands the value or the error to internalDone0. */
public abstract class AVCallback<T> {

    public void internalDone(T t, AVException e) {
        internalDone0(t, e);
    }

    protected abstract void internalDone0(T t, AVException e);
}
