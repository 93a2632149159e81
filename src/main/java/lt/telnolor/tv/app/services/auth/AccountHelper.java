/*
 * Wraps AccountManager for one account type. findAccount picks the account, get reads a key from
 * it, and put writes a key to it. Every call looks the account up again.
 */
package lt.telnolor.tv.app.services.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Keeps values as the user data of this app's one account in Android's AccountManager. The
 * account type is the one that AuthenticatorService declares.
 */
public class AccountHelper {

    static final String ACCOUNT_TYPE = "lt.telnolor.tv.app";
    static final String ACCOUNT_NAME = "TV player";

    private final AccountManager accountManager;

    public AccountHelper(Context context) {
        accountManager = AccountManager.get(context);
    }

    private Account findAccount() {
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        // With several accounts of this type, the first one returned is used.
        return accounts.length == 0 ? null : accounts[0];
    }

    public boolean hasAccount() {
        return findAccount() != null;
    }

    public void addAccount() {
        // No password and no extras are given. AccountManager returns false, without adding
        // anything, when the account already exists.
        accountManager.addAccountExplicitly(new Account(ACCOUNT_NAME, ACCOUNT_TYPE), null, null);
    }

    /**
     * Returns null when the account or the value is missing.
     */
    public String get(String key) {
        Account account = findAccount();
        return account == null ? null : accountManager.getUserData(account, key);
    }

    public void put(String key, String value) {
        // The account must already exist; AccountDataStore.ensureAccount adds it.
        accountManager.setUserData(findAccount(), key, value);
    }
}
