/*
 * The door lock dialog as the preview page opens it: the same two lock buttons as
 * DoorLockDialogFragment, each asking the presenter to open that lock.
 */
package com.mm.android.playphone.views;

public class DoorLockDialogNewFragment extends DoorLockDialogFragment {
}
