/*
 * Declares an empty class with no members, constructor or behavior.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

class DoorAccessModelStub
