/*
 * The page the playback screen shows in the main activity when a channel has no cloud package:
 * the cloud storage channel list, which offers to create cloud storage when no channel has one.
 */
package com.mm.android.phone.storage.view;

public class CloudStorageCreateListFragment extends CloudStorageFragment {
}
