// Stand-in for the card-payment provider SDK's checked payment exception (the SDK is vendor-only,
// not on a public registry). It carries the SDK's ErrorMessages.
package unnamed;

public class PaymentException extends Exception {

    private final ErrorMessages errorMessages;

    public PaymentException(ErrorMessages errorMessages) {
        super(errorMessages != null ? errorMessages.getMessage() : null);
        this.errorMessages = errorMessages;
    }

    public ErrorMessages getErrorMessages() {
        return errorMessages;
    }
}
