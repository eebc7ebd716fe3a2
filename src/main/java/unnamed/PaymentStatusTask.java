/*
 * AsyncTask that runs a PayTask payment with the given order string off the main thread. It then
 * reads resultStatus from the returned text and reports either a cancellation or the checkout to
 * the listener.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentStatusTask extends AsyncTask<String, Void, String> {

    private Activity activity;
    private Transaction checkout;
    private ResultListener listener;

    public PaymentStatusTask(Activity activity, Transaction checkout, ResultListener listener) {
        this.activity = activity;
        this.checkout = checkout;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        return new PayTask(activity).pay(params[0], true);
    }

    @Override
    protected void onPostExecute(String keyValuePairs) {
        // A non-greedy match takes the text between "resultStatus={" and the next "}"; status 6001
        // calls onCancel, while any other status, or no match, calls onResult.
        String regex = Pattern.quote("resultStatus={") + "(.*?)" + Pattern.quote("}");
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(keyValuePairs);

        if (matcher.find()) {
            String resultStatus = matcher.group(1);

            if ("6001".equals(resultStatus)) {
                listener.onCancel();

                return;
            }
        }

        listener.onResult(checkout);
    }

}
