package unnamed;

/**
 * What an input validator recognised in a value: DEFAULT lets the validator's own check decide,
 * NOT_VALID reports the empty-input error.
 */
public enum BrandLogo {
    DEFAULT,
    NOT_VALID
}
