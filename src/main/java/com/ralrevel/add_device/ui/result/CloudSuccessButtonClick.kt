/*
 * Click handler for the cloud success button that opens the configuration screen and closes the
 * result screen.
 */
package com.ralrevel.add_device.ui.result

import androidx.appcompat.widget.AppCompatButton
import com.ralrevel.add_device.ui.configuration.SmbConfigurationActivity

private class CloudSuccessButtonClick(
    private val activity: SmbLinkResultActivity,
) : (AppCompatButton) -> Unit {
    override fun invoke(buttonNext: AppCompatButton) {
        SmbConfigurationActivity.start(activity)
        // Finishing here keeps Back from returning to the result screen after configuration opens.
        activity.finish()
    }
}
