package client.connection;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.signin.SignInOptions;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.common.internal.zab;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Settings for a client connection: account, scopes, per-API options and sign-in options.
 */
@KeepForSdk
@VisibleForTesting
public final class ClientSettings {

    @Nullable
    private final Account account;
    private final Set<Scope> scopes;
    private final Set<Scope> allScopes;
    private final Map<ApiKey<?>, zab> optionsByApi;
    private final String packageName;
    private final String clientClassName;
    private final SignInOptions signInOptions;

    @Nullable
    private final View view;
    private final int gravity;
    /**
     * This is the only mutable field. It stays null until setSessionId is called.
     */
    private Integer sessionId;

    /**
     * Creates an instance from a builder initialized with the given context.
     */
    @NonNull
    @KeepForSdk
    public static ClientSettings create(@NonNull Context context) {
        // The context gives the package and class names; there is no account, scope or view.
        return new ClientSettings(null, null, null, 0, null, context.getClass().getName(), context.getPackageName(), null, false);
    }

    /**
     * Creates client settings; same as the full constructor with {@code false} as the last argument.
     *
     * @param account         The account used by the client.
     * @param scopes          scopes needed by the client.
     * @param optionsByApi    map of per-API optional settings.
     * @param gravity         gravity value.
     * @param view            a view associated with the client.
     * @param clientClassName value returned by {@link #getClientClassName()}.
     * @param sourceClassName value returned by {@link #getPackageName()}.
     * @param signInOptions   sign-in options, or null for the default ones.
     */
    @KeepForSdk
    public ClientSettings(@NonNull Account account, @NonNull Set<Scope> scopes, @NonNull Map<ApiKey<?>, zab> optionsByApi, int gravity,
                          @Nullable View view, @NonNull String clientClassName, @NonNull String sourceClassName, @Nullable SignInOptions signInOptions) {
        // Delegates to the full constructor, passing false for the unused flag.
        this(account, scopes, optionsByApi, gravity, view, clientClassName, sourceClassName, signInOptions, false);
    }

    /**
     * Used internally. The boolean argument is not used.
     */
    public ClientSettings(@Nullable Account account, @NonNull Set<Scope> scopes,
                          @NonNull Map<ApiKey<?>, zab> optionsByApi, int gravity, @Nullable View view, @NonNull String clientClassName,
                          @NonNull String sourceClassName, @Nullable SignInOptions signInOptions, boolean isInternetUsed) {
        this.account = account;
        // A null set becomes an empty set. Any other set is wrapped read-only, so callers of
        // getScopes cannot change it, but later changes to the caller's own set still show
        // through.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        // The map is kept as given, not copied. Null becomes an empty map, so the loop below and
        // getScopesForApi need no null check.
        if (optionsByApi == null) optionsByApi = Collections.emptyMap();
        this.optionsByApi = optionsByApi;
        this.view = view;
        this.gravity = gravity;
        this.clientClassName = clientClassName;
        this.packageName = sourceClassName;
        // Null is replaced by SignInOptions.DEFAULT, so getSignInOptions never returns null.
        this.signInOptions = signInOptions == null ? SignInOptions.zaa : signInOptions;

        // Unites the primary scopes with every API's optional scopes, once, here. Later changes to
        // the map are not reflected. Example: primary {A} and API scopes {B} and {A, C} give {A,
        // B, C}.
        Set<Scope> mutableScopes = new HashSet<>(this.scopes);
        for (zab optionalApiSettings : optionsByApi.values()) {
            mutableScopes.addAll(optionalApiSettings.zaa);
        }
        this.allScopes = Collections.unmodifiableSet(mutableScopes);
    }


    /**
     * Gets the account to be used by the client.
     */
    @androidx.annotation.Nullable
    @KeepForSdk
    public Account getAccount() {
        return this.account;
    }

    /**
     * Gets the account name to be used by the client.
     *
     * @deprecated Use {@link #getAccount()}
     */
    @androidx.annotation.Nullable
    @KeepForSdk
    @Deprecated
    public String getAccountName() {
        return this.account != null ? this.account.name : null;
    }

    /**
     * Gets the account to be used by the client. If {@link #getAccount()} is not null, then that is returned. Otherwise, a new {@link Account}
     * named {@code "<<default account>>"} of type {@code "com.google"} is returned.
     */
    @NonNull
    @KeepForSdk
    public Account getAccountOrDefault() {
        // When no account is set, each call builds a new Account, so callers get equal but
        // distinct instances.
        return this.account != null ? this.account : new Account("<<default account>>", "com.google");
    }

    /**
     * Gets the set of {@link Scope}s required by this client instance.
     */
    @NonNull
    @KeepForSdk
    public Set<Scope> getScopes() {
        return scopes;
    }

    /**
     * Gets all the scopes: the combination of {@link #getScopes()} and the scopes of all APIs in the optional settings.
     */
    @NonNull
    @KeepForSdk
    public Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    /**
     * Gets the set of scopes for a particular API, adding the scopes of its optional settings if there are any.
     *
     * @param api The API to get scopes for
     * @return the primary scopes, combined with the API's optional scopes if it has any.
     */
    @NonNull
    @KeepForSdk
    public Set<Scope> getScopesForApi(@NonNull ApiKey<?> api) {
        zab optionalApiSettings = this.optionsByApi.get(api);
        // With no entry or no extra scopes, the shared read-only primary set is returned without
        // copying.
        if (optionalApiSettings == null || optionalApiSettings.zaa.isEmpty()) {
            return this.scopes;
        }

        // Otherwise a fresh mutable set is returned. Example: primary {A} with API scopes {B}
        // gives {A, B}.
        Set<Scope> scopes = new HashSet<>(this.scopes);
        scopes.addAll(optionalApiSettings.zaa);
        return scopes;
    }

    /**
     * Gets the gravity value.
     */
    @KeepForSdk
    public int getGravity() {
        return this.gravity;
    }

    /**
     * Gets the {@link View} associated with these settings.
     */
    @androidx.annotation.Nullable
    @KeepForSdk
    public View getView() {
        return this.view;
    }

    /**
     * Getter for the package name given to the constructor.
     */
    @androidx.annotation.Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Gets the {@link OptionalApiSettings} by {@link ApiKey}
     */
    @NonNull
    public final Map<ApiKey<?>, zab> getOptionsMap() {
        return this.optionsByApi;
    }


    /**
     * Getter for the client class name given to the constructor.
     */
    @NonNull
    @KeepForSdk
    public String getClientClassName() {
        return this.clientClassName;
    }


    /**
     * Getter for the sign-in options.
     */
    @NonNull
    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }


    /**
     * Getter for the session id.
     */
    @androidx.annotation.Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(@NonNull Integer sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Builder for the {@link ClientSettings}
     */
    @KeepForSdk
    public static final class Builder {
        @Nullable
        private Account account;
        /**
         * This stays null until addScopes is called. The constructor turns a null set into an
         * empty one.
         */
        private ArraySet<Scope> scopes;
        private String clientClassName;
        private String packageName;
        private SignInOptions signInOptions = SignInOptions.zaa;

        @NonNull
        public final Builder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        @NonNull
        public final Builder addScopes(@NonNull Collection<Scope> scopes) {
            // The set is created on the first call, and later calls add to it. Duplicate scopes
            // collapse.
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }

            this.scopes.addAll(scopes);
            return this;
        }

        @NonNull
        @KeepForSdk
        public Builder setClientClassName(@NonNull String clientClassName) {
            this.clientClassName = clientClassName;
            return this;
        }

        @NonNull
        public final Builder setPackageName(@NonNull String packageName) {
            this.packageName = packageName;
            return this;
        }

        @NonNull
        @KeepForSdk
        public ClientSettings build() {
            // Built settings have no per-API options, gravity 0 and no view, so getAllScopes holds
            // the same scopes as getScopes.
            return new ClientSettings(account, this.scopes, null, 0, null, this.clientClassName, packageName, signInOptions, false);
        }
    }
}
