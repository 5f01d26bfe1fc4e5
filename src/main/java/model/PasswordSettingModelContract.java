/*
 * Stored app-lock settings: the protection state, the password and whether it is kept
 * AES-encrypted.
 */
package model;

public interface PasswordSettingModelContract {

    void setPasswordEnabled(boolean enabled);

    void setPasswordMode(int mode);

    void setPassword(String password);

    int getPasswordLength();

    boolean isPasswordEnabled();

    int getPasswordMode();

    String getPassword();
}
