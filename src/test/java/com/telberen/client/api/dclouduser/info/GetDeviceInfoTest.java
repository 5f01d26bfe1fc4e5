package com.telberen.client.api.dclouduser.info;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The device details reply: a device whose bindId is text, as the request documents it ("uuidaaa"),
// is read with the rest of the reply.
@RunWith(RobolectricTestRunner.class)
public class GetDeviceInfoTest {

    @Test
    public void aTextBindIdIsRead() {
        GetDeviceInfo.Response response = (GetDeviceInfo.Response) new GetDeviceInfo().createResponse();
        response.parse("{\"code\":10000,\"data\":{\"result\":[{\"deviceId\":\"NVR-SN-1\",\"bindId\":\"uuidaaa\"}]}}");
        assertEquals("NVR-SN-1", response.data.result.get(0).deviceId);
        assertEquals("uuidaaa", response.data.result.get(0).bindId);
    }
}
