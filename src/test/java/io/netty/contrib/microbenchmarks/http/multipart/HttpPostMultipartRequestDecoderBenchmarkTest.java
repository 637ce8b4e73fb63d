/*
 * Runs the decode benchmark inside the test JVM with no fork and no warmup, for one 500 ms
 * measurement, and fails if the benchmark throws.
 */
package io.netty.contrib.microbenchmarks.http.multipart;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.openjdk.jmh.results.RunResult;
import org.openjdk.jmh.runner.Runner;
import org.openjdk.jmh.runner.options.OptionsBuilder;
import org.openjdk.jmh.runner.options.TimeValue;

public class HttpPostMultipartRequestDecoderBenchmarkTest {

    @Test
    public void benchmarkRunsInJmhAndReportsAScore() throws Exception {
        RunResult result = new Runner(new OptionsBuilder()
                .include(HttpPostMultipartRequestDecoderBenchmark.class.getSimpleName())
                .forks(0)
                .warmupIterations(0)
                .measurementIterations(1)
                .measurementTime(TimeValue.milliseconds(500))
                .shouldFailOnError(true)
                .build()).runSingle();
        // A positive score shows that decode calls completed within the measured time.
        assertTrue(result.getPrimaryResult().getScore() > 0);
    }
}
