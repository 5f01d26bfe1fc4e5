/*
 * One channel of a device being added, as DeviceController.getChannelList hands it out.
 */
package channel

interface ChannelItem
