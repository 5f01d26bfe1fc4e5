/*
 * Packs the account type and the verification function of the verification screens into one
 * int: bit 30 holds the type (0 phone, 1 &lt;&lt; 30 e-mail), the bits below it the function (0
 * register, 1 reset password, 5 change binding, 9 binding ...).
 */
package com.mm.android.mobilecommon.utils;

public class AccountFunctionSpec {

    private static final int TYPE_MASK = 1 << 30;
    private static final int FUNCTION_MASK = TYPE_MASK - 1;

    private AccountFunctionSpec() {
    }

    public static int makeAccountFunctionSpec(int accountType, int accountFunction) {
        return (accountType & TYPE_MASK) | (accountFunction & FUNCTION_MASK);
    }

    public static int getAccountType(int spec) {
        return spec & TYPE_MASK;
    }

    public static int getAccountFunction(int spec) {
        return spec & FUNCTION_MASK;
    }

    /**
     * The same function for the other account type (phone to e-mail and back).
     */
    public static int switchAccountType(int spec) {
        return spec ^ TYPE_MASK;
    }
}
