/*
 * Checks, without a database, how cloud DeviceEntity and ChannelEntity records become the Device
 * and Channel objects the screens use, and how their ability and share-function strings are
 * matched. Each test fills an entity with setters, converts or queries it, and asserts on the
 * result; the converted object keeps a reference to the very entity it came from.
 */
package com.mm.android.mobilecommon.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Cloud records become the Device and Channel rows the screens use: ids move up by 1000 * 1000,
// the serial number stands in the ip, and abilities are matched as whole comma-separated tokens.
@RunWith(RobolectricTestRunner.class)
public class DeviceConversionTest {

    @Test
    public void cloudDeviceBecomesADeviceWithOffsetIdAndSerialAsIp() {
        DeviceEntity entity = new DeviceEntity();
        entity.setId(7);
        entity.setSN("ABC123");
        entity.setDeviceName("Gate");
        entity.setPassWord("secret");
        Device device = entity.toDevice();
        // 7 + 1000 * 1000 = 1000007, so the cloud id can be recovered as the id minus 1000000.
        assertEquals(1000007, device.getId());
        assertEquals("ABC123", device.getIp());
        assertEquals("Gate", device.getDeviceName());
        assertEquals("secret", device.getPassWord());
        assertTrue(device.isFromCloud());
        // assertSame shows that the Device holds the source entity itself, not a copy.
        assertSame(entity, device.getCloudDevice());
    }

    @Test
    public void cloudChannelBecomesAChannelWithOffsetId() {
        ChannelEntity entity = new ChannelEntity();
        entity.setId(5);
        entity.setNum(2);
        entity.setName("Door");
        Channel channel = entity.toChannel();
        // 5 + 1000000 = 1000005, while num and name pass through unchanged.
        assertEquals(1000005, channel.getId());
        assertEquals(2, channel.getNum());
        assertEquals("Door", channel.getName());
        assertSame(entity, channel.getChannelEntity());
    }

    @Test
    public void abilitiesMatchWholeTokensOnly() {
        DeviceEntity entity = new DeviceEntity();
        entity.setAbility("PTZ,WideDynamicV2,MultiFlag");
        assertTrue(entity.hasAbility("PTZ"));
        // WideDynamic is only a prefix of the stored token WideDynamicV2, so it does not match; an
        // empty name matches nothing either.
        assertFalse(entity.hasAbility("WideDynamic"));
        assertFalse(entity.hasAbility(""));
        ChannelEntity channel = new ChannelEntity();
        channel.setAbility("WideDynamicV2");
        assertFalse(channel.hasAbility("WideDynamic"));
        // hasAbility2 is looser: it accepts WideDynamic against WideDynamicV2, where hasAbility
        // does not.
        assertTrue(channel.hasAbility2("WideDynamic"));
    }

    @Test
    public void dualEyeMeansTheMultiFlagAbility() {
        DeviceEntity entity = new DeviceEntity();
        entity.setAbility("PTZ,MultiFlag");
        // isDualEye is the Kotlin extension reached through DeviceExtensionKt; it follows the
        // MultiFlag token of the converted device and returns false for null instead of throwing.
        assertTrue(DeviceExtensionKt.isDualEye(entity.toDevice()));
        entity.setAbility("PTZ");
        assertFalse(DeviceExtensionKt.isDualEye(entity.toDevice()));
        assertFalse(DeviceExtensionKt.isDualEye(null));
    }

    @Test
    public void sharedChannelsAllowOnlyTheirShareFunctions() {
        ChannelEntity channel = new ChannelEntity();
        // With no share functions set, configure is allowed; once a list is set, a function
        // outside it, such as seniorConfigure, is refused.
        assertTrue(channel.hasFunction("configure"));
        channel.setShareFunctions("realPlay,configure");
        assertTrue(channel.hasFunctions(new String[]{"realPlay", "configure"}));
        assertFalse(channel.hasFunction("seniorConfigure"));
    }
}
