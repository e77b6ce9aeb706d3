// Stand-in for the support SDK's callback.
package com.zendesk.b;

public abstract class f<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(a_2 error);
}
