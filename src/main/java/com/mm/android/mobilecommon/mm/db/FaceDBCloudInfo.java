/*
 * The cloud's answer about the face libraries of a device channel.
 */
package com.mm.android.mobilecommon.mm.db;

import java.io.Serializable;

public class FaceDBCloudInfo implements Serializable {
}
