/*
 * Told the result of a device's cloud initialisation (CloudAccessTask): 20000 when the device
 * took it, the SDK's error code otherwise.
 */
package app.cloudaccess;

public interface CloudAccessCallback {

    void onCloudAccessResult(int resultCode);
}
