/*
 * Three address kinds, each paired with a fixed integer code that getValue returns.
 */
package unnamed;

public enum AddressType {

    HOME(1),
    WORK(2),
    OTHER(3);

    private final int value;

    AddressType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
