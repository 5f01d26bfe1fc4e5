/*
 * The preview's tip dialog.
 */
package com.mm.android.playphone.views;

import com.mm.android.mobilecommon.base.BaseDialogFragment;

public class PreviewTipDialog extends BaseDialogFragment {
}
