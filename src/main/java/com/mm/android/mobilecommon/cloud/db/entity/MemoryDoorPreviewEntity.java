/*
 * One window of the door-station preview the app remembers for an account, kept apart from the
 * camera preview's windows.
 */
package com.mm.android.mobilecommon.cloud.db.entity;

public class MemoryDoorPreviewEntity extends MemoryPreviewEntity {
}
