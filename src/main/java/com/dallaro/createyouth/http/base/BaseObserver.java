/*
 * Turns an RxJava Observer of BaseEntity into callbacks. onNext sends status-200 envelopes to
 * onSuccess and others to onCodeError, while stream errors and exceptions thrown by those handlers
 * reach onFailure. Subclasses must supply onSuccess and onFailure; onCodeError does nothing unless
 * overridden.
 */
package com.dallaro.createyouth.http.base;

import android.content.Context;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.common.event.ErrorEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {
    public static final int NETWORK_ERROR = 1003;

    public BaseObserver() {
    }

    public BaseObserver(Context context) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> tBaseEntity) {
        try {
            if (tBaseEntity.isSuccess()) {
                onSuccess(tBaseEntity);
            } else {
                onCodeError(tBaseEntity);
            }
        } catch (Exception e) {
            // A throw from either handler is passed to onFailure as a non-network failure instead
            // of leaving onNext.
            fail(e, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Refused connection, unknown host and timeout count as network errors, and these also
        // post an ErrorEvent with code 1003 and its text from Config.initErrorCodes.
        boolean isNetWorkError = e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException;
        if (isNetWorkError) {
            EventBus.getDefault().post(new ErrorEvent(NETWORK_ERROR, Config.initErrorCodes().get(NETWORK_ERROR)));
        }
        fail(e, isNetWorkError);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Exceptions thrown by onFailure are printed and swallowed.
     */
    private void fail(Throwable e, boolean isNetWorkError) {
        try {
            onFailure(e, isNetWorkError);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    protected abstract void onSuccess(BaseEntity<T> t) throws Exception;

    protected void onCodeError(BaseEntity<T> t) throws Exception {
    }

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
