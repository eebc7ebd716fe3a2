/*
 * Android service that holds the current payment connection and relays every connection event to
 * the observers registered with addListener. Clients bind to it through the binder created in
 * onCreate, call connect to open a connection and read it back with getConnection. The service is
 * itself a ConnectObserver, and each of its callbacks loops over the listener set. Because that
 * set is copy-on-write, listeners may add or remove themselves during a dispatch without
 * disturbing it, and adding the same listener twice keeps one entry.
 */
package com.zentero.mobile.connect.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.BrandsValidation;
import unnamed.CheckoutCallback;
import unnamed.CheckoutInfo;
import unnamed.ConnectCallbacks;
import unnamed.ConnectObserver;
import unnamed.ConnectServiceBinder;
import unnamed.ErrorMessages;
import unnamed.PaymentException;
import unnamed.PaymentResult;
import unnamed.ResultHolder;
import unnamed.Transaction;

public class ConnectService extends Service implements ConnectObserver {

    private ConnectServiceBinder binder;
    /**
     * Null until connect succeeds; a connect that throws leaves the previous value in place.
     */
    private ResultHolder connection;
    private Set<ConnectObserver> listeners;

    @Override
    public void onCreate() {
        super.onCreate();

        listeners = new CopyOnWriteArraySet<>();
        binder = new ConnectServiceBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to restart the service after it is killed; the intent is
        // not used.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public ResultHolder getConnection() {
        return connection;
    }

    public void connect(ConnectCallbacks.Environment2 connectMode) throws PaymentException {
        connection = ConnectCallbacks.connect(this, connectMode);
    }

    //
    // Observer
    //

    public void addListener(ConnectObserver listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectObserver listener) {
        listeners.remove(listener);
    }

    @Override
    public void onConnectionClosed() {
        for (ConnectObserver listener : listeners) {
            listener.onConnectionClosed();
        }
    }

    @Override
    public void onConnectionError(ErrorMessages errorMessages) {
        // Connection errors are forwarded as onRequestError, so listeners receive them the same
        // way as request errors.
        for (ConnectObserver listener : listeners) {
            listener.onRequestError(errorMessages);
        }
    }

    @Override
    public void onTransactionResult(Transaction transaction) {
        for (ConnectObserver listener : listeners) {
            // The checkout screen first handles the transaction's redirect (onCheckoutReady),
            // which then ends in its onTransactionResult.
            if (listener instanceof CheckoutCallback) {
                ((CheckoutCallback) listener).onCheckoutReady(transaction);
                continue;
            }
            // Listeners that are not a CheckoutCallback get the result directly, while a
            // CheckoutCallback gets only onCheckoutReady here.
            listener.onTransactionResult(transaction);
        }
    }

    @Override
    public void onTransactionError(Transaction transaction, ErrorMessages errorMessages) {
        for (ConnectObserver listener : listeners) {
            listener.onTransactionError(transaction, errorMessages);
        }
    }

    @Override
    public void onRequestStarted(CheckoutInfo info) {
        for (ConnectObserver listener : listeners) {
            listener.onRequestStarted(info);
        }
    }

    @Override
    public void onRequestProgress(PaymentResult result) {
        for (ConnectObserver listener : listeners) {
            listener.onRequestProgress(result);
        }
    }

    @Override
    public void onRequestResult(BrandsValidation result) {
        for (ConnectObserver listener : listeners) {
            listener.onRequestResult(result);
        }
    }

    @Override
    public void onRequestError(ErrorMessages errorMessages) {
        for (ConnectObserver listener : listeners) {
            listener.onRequestError(errorMessages);
        }
    }
}
