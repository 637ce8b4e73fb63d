/*
 * Splits a multipart body, given as byte chunks, into named parts. offer appends each chunk to one
 * growing buffer and scans it for the delimiter CRLF--boundary, and decodePart turns the bytes
 * between two delimiters into a BodyHttpData. partStart, searchFrom and ended carry the scan
 * across calls, so chunks must come in body order. Once ended is set, later chunks are only
 * appended.
 */
package io.netty.contrib.microbenchmarks.http.multipart;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes a multipart/form-data body (RFC 2046, CRLF line breaks) offered in chunks, in order.
 */
public class HttpPostMultipartRequestDecoder {
    /**
     * The \b stops a match inside filename="...", so filename="a.txt"; name="file" yields file.
     */
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final byte[] HEADERS_END = {'\r', '\n', '\r', '\n'};

    public record BodyHttpData(String name, byte[] content) {
    }

    private final byte[] delimiter;
    private final List<BodyHttpData> bodyHttpDatas = new ArrayList<>();
    // The body held so far, behind a CRLF so that the first delimiter has the same form as the others.
    private byte[] buffer = {'\r', '\n'};
    private int length = buffer.length;
    /**
     * Offset in buffer where the current part begins. It is -1 until the first delimiter, so a
     * preamble is never decoded. Offsets stay valid because buffer only grows and is never
     * trimmed.
     */
    private int partStart = -1;
    private int searchFrom;
    private boolean ended;

    public HttpPostMultipartRequestDecoder(String contentType) {
        int i = contentType.indexOf("boundary=");
        if (i < 0) {
            throw new IllegalArgumentException("No boundary in Content-Type: " + contentType);
        }
        String value = contentType.substring(i + "boundary=".length()).trim();
        // A quoted boundary (RFC 2045 quoted-string) may hold ';': take what lies between the quotes.
        String boundary = value.startsWith("\"") ? value.substring(1).split("\"")[0] : value.split(";")[0].trim();
        // The leading CRLF belongs to the delimiter, so it is cut from the end of the content of
        // the part before it.
        delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.US_ASCII);
    }

    public void offer(byte[] chunk) {
        if (length + chunk.length > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, length + chunk.length));
        }
        System.arraycopy(chunk, 0, buffer, length, chunk.length);
        length += chunk.length;
        while (!ended) {
            int found = indexOf(delimiter, searchFrom, length);
            // After the delimiter: "--" ends the body, CRLF starts the next part.
            int after = found + delimiter.length;
            if (found < 0 || after + 2 > length) {
                // Keeps the last delimiter.length + 1 bytes for the next call, so a delimiter, or
                // the two bytes after it, split across chunks is found again. The max keeps the
                // search from going back into a decoded part or below zero.
                searchFrom = Math.max(searchFrom, length - delimiter.length - 1);
                return;
            }
            if (partStart >= 0) {
                decodePart(partStart, found);
            }
            ended = buffer[after] == '-' && buffer[after + 1] == '-';
            partStart = searchFrom = after + 2;
        }
    }

    public List<BodyHttpData> getBodyHttpDatas() {
        return bodyHttpDatas;
    }

    private void decodePart(int start, int end) {
        int headersEnd = indexOf(HEADERS_END, start, end);
        String headers = new String(buffer, start, headersEnd - start, StandardCharsets.US_ASCII);
        Matcher name = NAME.matcher(headers);
        bodyHttpDatas.add(new BodyHttpData(name.find() ? name.group(1) : null,
                Arrays.copyOfRange(buffer, headersEnd + HEADERS_END.length, end)));
    }

    private int indexOf(byte[] pattern, int from, int to) {
        outer:
        for (int i = from; i <= to - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (buffer[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
