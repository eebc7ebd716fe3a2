// Stand-in for the Facebook SDK's CallbackManager (facebook-core). The stand-in LoginManager answers
// without a Facebook login screen, so no activity result is ever pending for it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
