/*
 * Holds static Google Play services API definitions: a client key and client builder combined into
 * an Api named "Common.API", plus one shared CommonApiImpl exposed as commonApiHelper.
 */
package unnamed;

public final class CommonApiHolder {
    public static final com.google.android.gms.common.api.Api.ClientKey<ApiClient> clientKey = new com.google.android.gms.common.api.Api.ClientKey<>();
    private static final com.google.android.gms.common.api.Api.AbstractClientBuilder<ApiClient, Object> clientBuilder = new ApiClientBuilder();
    public static final com.google.android.gms.common.api.Api<Object> commonApi = new com.google.android.gms.common.api.Api<>("Common.API", clientBuilder, clientKey);
    public static final CommonApi commonApiHelper = new CommonApiImpl();
}
