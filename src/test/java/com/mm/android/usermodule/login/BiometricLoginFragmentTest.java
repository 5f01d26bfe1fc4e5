package com.mm.android.usermodule.login;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.BaseApp;
import com.mm.android.usermodule.viewmodel.AuthenticationLoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

// App lock by biometrics: the verification page's fragment hands what the system's biometric
// prompt reports to the page: the sensor locking out after too many tries (error 7) is a failure,
// which sends the user to the password login, and a recognised finger or face a success.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BiometricLoginFragmentTest {

    @Test
    public void lockoutFailsAndARecognisedBiometricSucceeds() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BiometricLoginFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        AuthenticationLoginViewModel login = new ViewModelProvider(page).get(AuthenticationLoginViewModel.class);
        // the callback that the fragment gave the biometric prompt, which the system answers
        BiometricPrompt.AuthenticationCallback prompt = ReflectionHelpers.callInstanceMethod(
                new ViewModelProvider(page).get(BiometricViewModel.class), "getClientCallback");

        prompt.onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts");
        assertSame(AuthenticationLoginViewModel.FailureState.INSTANCE, login.getState().getValue());

        prompt.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, null),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)));
        assertSame(AuthenticationLoginViewModel.SuccessState.INSTANCE, login.getState().getValue());
    }
}
