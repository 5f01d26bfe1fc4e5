/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcGetAccessoryStatus implements Serializable {

}
