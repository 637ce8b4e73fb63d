/*
 * Checks the decoder on a body split across two offer calls, on a quoted boundary that holds ';',
 * and on a Content-Type without a boundary.
 */
package io.netty.contrib.microbenchmarks.http.multipart;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HttpPostMultipartRequestDecoderTest {

    @Test
    public void decodesPartsOfABodyOfferedInChunks() {
        String body = "--AaB03x\r\n"
                + "Content-Disposition: form-data; name=\"field\"\r\n\r\n"
                + "value\r\n"
                + "--AaB03x\r\n"
                + "Content-Disposition: form-data; filename=\"a.txt\"; name=\"file\"\r\n"
                + "Content-Type: text/plain\r\n\r\n"
                + "line 1\r\n--AaB03 is no delimiter\r\n"
                + "--AaB03x--\r\n";
        byte[] bytes = body.getBytes(StandardCharsets.US_ASCII);
        // Splitting inside the second delimiter leaves "\r\n--AaB" at the end of the first chunk.
        // The decoder must keep that tail and match the delimiter once the second chunk completes
        // it.
        int split = body.indexOf("03x\r\nContent-Disposition: form-data; filename");
        HttpPostMultipartRequestDecoder decoder = new HttpPostMultipartRequestDecoder(
                "multipart/form-data; boundary=AaB03x");
        decoder.offer(Arrays.copyOfRange(bytes, 0, split));
        decoder.offer(Arrays.copyOfRange(bytes, split, bytes.length));
        List<HttpPostMultipartRequestDecoder.BodyHttpData> datas = decoder.getBodyHttpDatas();
        assertEquals(2, datas.size());
        assertEquals("field", datas.get(0).name());
        assertEquals("value", new String(datas.get(0).content(), StandardCharsets.US_ASCII));
        assertEquals("file", datas.get(1).name());
        assertEquals("line 1\r\n--AaB03 is no delimiter",
                new String(datas.get(1).content(), StandardCharsets.US_ASCII));
    }

    @Test
    public void quotedBoundaryIsUnquoted() {
        HttpPostMultipartRequestDecoder decoder = new HttpPostMultipartRequestDecoder(
                "multipart/form-data; boundary=\"Aa;B03x\"");
        // The body ends right after the closing "--", with no CRLF, and those two bytes are enough
        // for the decoder to set ended.
        decoder.offer("--Aa;B03x\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\nb\r\n--Aa;B03x--"
                .getBytes(StandardCharsets.US_ASCII));
        assertEquals("a", decoder.getBodyHttpDatas().get(0).name());
    }

    @Test(expected = IllegalArgumentException.class)
    public void contentTypeWithoutBoundaryIsRefused() {
        // indexOf finds no "boundary=", so the constructor throws.
        new HttpPostMultipartRequestDecoder("multipart/form-data");
    }
}
