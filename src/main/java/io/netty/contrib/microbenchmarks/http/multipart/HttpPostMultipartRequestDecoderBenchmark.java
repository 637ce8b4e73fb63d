/*
 * Measures decoding of one fixed multipart body delivered in 100-byte chunks. Context builds the
 * body and its chunks once and is shared by all benchmark threads. decode builds a new decoder per
 * call, because a decoder keeps scan state and stops scanning after the closing delimiter.
 */
package io.netty.contrib.microbenchmarks.http.multipart;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.openjdk.jmh.annotations.Benchmark;
import org.openjdk.jmh.annotations.Scope;
import org.openjdk.jmh.annotations.Setup;
import org.openjdk.jmh.annotations.State;

public class HttpPostMultipartRequestDecoderBenchmark {

    @State(Scope.Benchmark)
    public static class Context {
        static final String BOUNDARY = "dLV9Wyq26L_-JQxk6ferf-RT153LhOOU";
        static final int CHUNK_SIZE = 100;
        static final int FILES = 3;
        static final int FILE_SIZE = 8 * 1024;

        String contentType;
        List<byte[]> chunks;

        @Setup
        public void setup() {
            contentType = "multipart/form-data; boundary=" + BOUNDARY;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // A fixed seed makes the random file bytes, and so the body, the same in every run.
            Random random = new Random(42);
            write(body, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"field\"\r\n\r\nvalue\r\n");
            for (int i = 0; i < FILES; i++) {
                write(body, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file" + i
                        + "\"; filename=\"file" + i + ".bin\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                byte[] file = new byte[FILE_SIZE];
                random.nextBytes(file);
                body.writeBytes(file);
                write(body, "\r\n");
            }
            write(body, "--" + BOUNDARY + "--\r\n");
            byte[] bytes = body.toByteArray();
            chunks = new ArrayList<>();
            // The three files of 8192 bytes alone give 24576 bytes, so the body yields at least
            // 246 chunks, and the last one may be shorter than 100 bytes.
            for (int i = 0; i < bytes.length; i += CHUNK_SIZE) {
                chunks.add(Arrays.copyOfRange(bytes, i, Math.min(i + CHUNK_SIZE, bytes.length)));
            }
        }

        private static void write(ByteArrayOutputStream body, String text) {
            body.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
        }
    }

    @Benchmark
    public List<HttpPostMultipartRequestDecoder.BodyHttpData> decode(Context context) {
        HttpPostMultipartRequestDecoder decoder = new HttpPostMultipartRequestDecoder(context.contentType);
        for (byte[] chunk : context.chunks) {
            decoder.offer(chunk);
        }
        // Returning the list lets JMH consume the result, so the decoding is not dropped as dead
        // code.
        return decoder.getBodyHttpDatas();
    }
}
