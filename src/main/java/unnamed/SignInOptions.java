/*
 * Holds sign-in option values behind read-only getters. The static initializer creates one shared
 * defaultOptions instance whose flags are all false and whose strings and versions are all null.
 * The fields are final and set only in the private constructor, so every instance is immutable
 * once built.
 */
package unnamed;

public final class SignInOptions implements com.google.android.gms.common.api.a.d.c, com.google.android.gms.common.api.a.d {
    /**
     * Assigned once, during class initialization, and shared by every caller.
     */
    public static final SignInOptions defaultOptions;
    private final boolean idToken;
    private final boolean offlineAccess;
    private final boolean forceCodeRefresh;
    private final String serverClientId;
    private final String hostedDomain;
    private final boolean waitAccessRefresh;
    /**
     * Boxed Long, so it can be null, unlike the primitive flags.
     */
    private final Long authApiVersion;
    private final Long realClientVersion;

    static {
        new SignInOptionsBuilder();
        defaultOptions = new SignInOptions(false, false, null, false, null, false, null, null);
    }

    public final boolean isOfflineAccessRequested() {
        return offlineAccess;
    }

    public final boolean isIdTokenRequested() {
        return idToken;
    }

    public final String getServerClientId() {
        return serverClientId;
    }

    public final boolean isForceCodeForRefreshToken() {
        return forceCodeRefresh;
    }

    public final boolean waitForAccessTokenRefresh() {
        return waitAccessRefresh;
    }

    public final String getHostedDomain() {
        return hostedDomain;
    }

    /**
     * May return null; callers must check before unboxing to long, or they get a
     * NullPointerException.
     */
    public final Long getRealClientLibraryVersion() {
        return realClientVersion;
    }

    public final Long getAuthApiSignInModuleVersion() {
        return authApiVersion;
    }

    private SignInOptions(boolean offlineAccessRequested, boolean idTokenRequested, String serverClientId, boolean forceCodeRefresh, String hostedDomain, boolean waitAccessRefresh, Long authApiVersion, Long realClientVersion) {
        this.offlineAccess = false;
        this.idToken = false;
        this.serverClientId = null;
        this.forceCodeRefresh = false;
        this.waitAccessRefresh = false;
        this.hostedDomain = null;
        this.authApiVersion = null;
        this.realClientVersion = null;
    }

    public static final class SignInOptionsBuilder {
    }
}
