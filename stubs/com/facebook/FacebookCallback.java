// Stand-in for the Facebook SDK's FacebookCallback (facebook-common): the login answer's listener.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
