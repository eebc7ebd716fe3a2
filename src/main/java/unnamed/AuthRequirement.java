package unnamed;

/**
 * Whether a payment must be confirmed with the device's fingerprint or screen lock first.
 */
public enum AuthRequirement {
    DEVICE_AUTH_NOT_REQUIRED,
    DEVICE_AUTH_REQUIRED,
    DEVICE_AUTH_REQUIRED_IF_AVAILABLE
}
