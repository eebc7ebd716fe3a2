/*
 * Holds one country's code, display name and dial code as plain mutable fields; the country list
 * reads the code for the flag lookup and the name for display and filtering.
 */
package unnamed;

public class Country2 {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }
    private String dialCode;
    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
