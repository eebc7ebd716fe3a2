// Stand-in for the card-payment provider SDK's transaction kind (vendor-only SDK): SYNC is settled
// at once, ASYNC needs the shopper to finish at the redirect URL (3-D Secure).
package unnamed;

public enum TransactionMode {
    SYNC,
    ASYNC
}
