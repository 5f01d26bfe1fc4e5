/*
 * The preview's menu dialog.
 */
package com.mm.android.playphone.views;

import com.mm.android.mobilecommon.base.BaseDialogFragment;

public class PreviewMenuDialog extends BaseDialogFragment {
}
