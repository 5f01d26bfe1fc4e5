/*
 * One open-source component for the open-source list: its name, its licence name, the licence
 * link and the component's homepage, and an enable state (1 shows the "open" label).
 */
package model;

public class AddDeviceMenuItem {

    private final String name;
    private final String licence;
    private final String licenceUrl;
    private final String homepageUrl;
    private int enableState;

    public AddDeviceMenuItem(String name, String licence, String licenceUrl, String homepageUrl) {
        this.name = name;
        this.licence = licence;
        this.licenceUrl = licenceUrl;
        this.homepageUrl = homepageUrl;
    }

    public String getName() {
        return name;
    }

    public String getLicence() {
        return licence;
    }

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public String getHomepageUrl() {
        return homepageUrl;
    }

    public int getEnableState() {
        return enableState;
    }
}
