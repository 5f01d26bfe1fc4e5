/*
 * What the cloud password dialog does for its three buttons: confirm the typed password, cancel,
 * and ask for a forgotten password. CloudPwdClickListener maps the button ids to these calls.
 */
package app.presenter;

public interface CloudPwdPresenter {

    void onConfirm();

    void onCancel();

    void onForgetPassword();
}
