package unnamed;

/**
 * A social login that the server does not know yet (status 1): what the sign-up screen is
 * prefilled with.
 */
public class LoginNavigationEvent {
    public final String socialId;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String profileImage;
    public final String loginType;

    public LoginNavigationEvent(String socialId, String firstName, String lastName, String email, String profileImage, String loginType) {
        this.socialId = socialId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.profileImage = profileImage;
        this.loginType = loginType;
    }
}
