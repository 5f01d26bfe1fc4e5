/*
 * Exposes the view binding's inflate function as a plain function value, typed to take a
 * LayoutInflater.
 */
package com.ralrevel.add_device.ui.result

import android.view.LayoutInflater
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultActivityBinding

internal val linkResultBindingInflater: (LayoutInflater) -> SmbAddDeviceLinkResultActivityBinding =
    SmbAddDeviceLinkResultActivityBinding::inflate
