package unnamed;

/**
 * GROUPED shows all card brands as one "card" entry; NONE lists each brand.
 */
public enum PaymentGroupingMode {
    NONE,
    GROUPED
}
