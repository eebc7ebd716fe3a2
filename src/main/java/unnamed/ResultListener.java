/*
 * Receives a payment outcome: a cancellation or the finished checkout transaction.
 */
package unnamed;

public interface ResultListener {

    void onCancel();

    void onResult(Transaction checkout);

}
