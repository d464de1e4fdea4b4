/*
 * Keeps one process-wide reader over the private shared preferences file named by PREFS_NAME and
 * uses it to look up the stored Google sign-in account. getInstance creates the instance lazily
 * under a static lock. getSignInAccount reads the default account id, builds a per-account key
 * from it, fetches the JSON stored there and passes it to GoogleSignInAccount.zab. A missing id,
 * missing JSON or a JSONException all yield null. Every preference read goes through getString,
 * which holds the instance lock.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class GoogleSignInCache {

    public static final String PREFS_NAME = "com.google.android.gms.signin";

    private static final String KEY_DEFAULT_ACCOUNT = "defaultGoogleSignInAccount";

    private static final String KEY_SIGN_IN_ACCOUNT_PREFIX = "googleSignInAccount";

    private static final Lock instanceLock = new ReentrantLock();

    private static GoogleSignInCache instance;

    private final Lock lock = new ReentrantLock();

    private final SharedPreferences prefs;

    GoogleSignInCache(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static GoogleSignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Stores the application context rather than the caller's, so the shared instance
                // does not keep an activity alive.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * Joins prefix and id with a colon, for example "googleSignInAccount" and "abc" give
     * "googleSignInAccount:abc".
     */
    private static final String buildKey(String prefix, String id) {
        return prefix + ":" + id;
    }

    public GoogleSignInAccount getSignInAccount() {
        String accountId = getString(KEY_DEFAULT_ACCOUNT);
        // An absent or empty default id skips the lookup and falls through to return null.
        if (!TextUtils.isEmpty(accountId)) {
            String accountJson = getString(buildKey(KEY_SIGN_IN_ACCOUNT_PREFIX, accountId));
            if (accountJson != null) {
                try {
                    return GoogleSignInAccount.zab(accountJson);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }

    protected final String getString(String key) {
        // Serialises reads on this instance; the preferences return null when the key is absent.
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
