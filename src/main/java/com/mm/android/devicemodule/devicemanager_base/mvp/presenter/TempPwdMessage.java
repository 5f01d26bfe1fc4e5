/*
 * The message codes under which DoorAccessTempPwdModel posts its door temporary-password results:
 * DataResult (what 1, as every model's result) carries a result bean, CodeResult (what 3) a result
 * code. What 2 stays BaseRxOnSubscribe's error message.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

public abstract class TempPwdMessage {

    public abstract int messageCode();

    public static final class DataResult extends TempPwdMessage {
        public static final DataResult INSTANCE = new DataResult();

        private DataResult() {
        }

        @Override
        public int messageCode() {
            return 1;
        }
    }

    public static final class CodeResult extends TempPwdMessage {
        public static final CodeResult INSTANCE = new CodeResult();

        private CodeResult() {
        }

        @Override
        public int messageCode() {
            return 3;
        }
    }
}
