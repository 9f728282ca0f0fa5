// Stand-in for Google sign-in (Auth.GoogleSignInApi of Google Play services; a Robolectric shadow,
// switched on in src/test/resources/qwf/ammarptn/com/qwf/robolectric.properties): no account is
// signed in on the device; the sign-in activity's result is read from the public
// EXTRA_SIGN_IN_ACCOUNT extra.
package qwf.ammarptn.com.qwf.stubs;

import android.accounts.Account;
import android.content.Intent;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(value = Auth.class, isInAndroidSdk = false)
public class ShadowAuth {
    @Implementation
    protected static void __staticInitializer__() throws ReflectiveOperationException {
        Shadow.directInitialize(Auth.class);
        Auth.class.getDeclaredField("GoogleSignInApi").set(null, new StandInSignInApi());
    }

    /** The account that the sign-in activity hands back for this e-mail. */
    public static GoogleSignInAccount account(String email) {
        return GoogleSignInAccount.fromAccount(new Account(email, "com.google"));
    }

    static final class StandInSignInApi implements GoogleSignInApi {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            // Google's sign-in intent opens the Play services sign-in screen; this stub returns an
            // intent with its own action instead.
            return new Intent("qwf.ammarptn.com.qwf.stubs.SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return result(data == null ? null : data.getParcelableExtra(EXTRA_SIGN_IN_ACCOUNT));
        }

        @Override
        public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
            // The real silentSignIn can return an already signed-in account; this stub always
            // answers SIGN_IN_REQUIRED with no account.
            return PendingResults.immediatePendingResult(result(null), client);
        }

        @Override
        public PendingResult<Status> signOut(GoogleApiClient client) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public PendingResult<Status> revokeAccess(GoogleApiClient client) {
            throw new UnsupportedOperationException("not used by the app");
        }

        private static GoogleSignInResult result(GoogleSignInAccount account) {
            return new GoogleSignInResult(account, account != null ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
        }
    }
}
