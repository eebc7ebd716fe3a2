// Stand-in for the card-payment provider SDK's stored bank account (vendor-only SDK), the account
// of a stored direct-debit token.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class BankAccount implements Parcelable {

    private final String holder;
    private final String iban;

    BankAccount(String holder, String iban) {
        this.holder = holder;
        this.iban = iban;
    }

    public String getHolder() {
        return holder;
    }

    public String getIban() {
        return iban;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(holder);
        dest.writeString(iban);
    }

    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel in) {
            return new BankAccount(in.readString(), in.readString());
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };
}
